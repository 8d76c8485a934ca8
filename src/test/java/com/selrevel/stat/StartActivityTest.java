/*
 * Robolectric tests for the app's launcher activity: it starts the Unity player activity and
 * finishes once 5000 ms of main-looper time have passed, and it shows a logo asset chosen by
 * orientation with no title bar. Each test builds the activity through launch(), which uses the
 * package's launch intent.
 */
package com.selrevel.stat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Window;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest
{
	private StartActivity launch()
	{
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selrevel.stat");
		// Fails unless the package's launch intent resolves to StartActivity.
		assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
	}

	@Test
	public void handsOverToUnityAfterFiveSeconds()
	{
		Robolectric.buildActivity(StartActivity.class).setup().destroy();
		long start = SystemClock.uptimeMillis();
		StartActivity activity = launch();
		// The target is measured from before launch(), so any clock time spent in setup counts
		// toward the 4999 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 4999 - SystemClock.uptimeMillis()));
		assertNull(shadowOf(activity).getNextStartedActivity());
		// One more millisecond reaches exactly 5000 ms, which must trigger the hand-over.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(UnityPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// The queue is now empty, so only one activity was started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void showsLogoByOrientationWithoutTitle() throws Exception
	{
		assertLogo("shenluo_logo2.png");
		// Adds the landscape qualifier, so the next launch resolves landscape resources instead of
		// the default portrait ones.
		RuntimeEnvironment.setQualifiers("+land");
		assertLogo("shenluo_logo.png");
	}

	private void assertLogo(String asset) throws Exception
	{
		StartActivity activity = launch();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		ImageView logo = activity.findViewById(activity.getResources().getIdentifier("shen_logo", "id", activity.getPackageName()));
		// Compares pixels with sameAs, not drawable identity.
		assertTrue(((BitmapDrawable) logo.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeStream(activity.getAssets().open(asset))));
	}
}
