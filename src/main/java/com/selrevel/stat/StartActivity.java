/*
 * Shows a full-screen splash logo and, after five seconds, hands off to the Unity player. onCreate
 * inflates a layout looked up by name, then startDetective sizes the logo to the display, picks an
 * image asset by orientation and schedules the switch on a Handler that onDestroy clears.
 */
package com.selrevel.stat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;

public class StartActivity extends Activity
{
	private ImageView logo;
	/**
	 * Created with the activity on the main thread, so the delayed Runnable runs on the UI thread.
	 */
	private Handler handler = new Handler();

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Layout and view ids are resolved by name at runtime rather than through generated R
		// constants.
		int id_resource = getResources().getIdentifier(getPackageName() + ":layout/activity_start", null, null);
		setContentView(id_resource);
		startDetective();
	}

	protected void onResume()
	{
		super.onResume();
	}

	protected void onPause()
	{
		super.onPause();
	}

	protected void onDestroy()
	{
		super.onDestroy();
		// Dropping pending callbacks keeps the delayed launch from firing after this activity is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
	}

	public void startDetective()
	{
		int id_resource;
		id_resource = getResources().getIdentifier(getPackageName() + ":id/shen_logo", null, null);
		logo = findViewById(id_resource);
		logo.setScaleType(ImageView.ScaleType.CENTER);
		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		boolean isLandscape = false;
		// The logo is square (512x512), so its width follows the screen height
		int logoWidth;
		// Only a strictly wider screen counts as landscape; a square display takes the portrait
		// branch.
		if(screenWidth > screenHeight)
		{
			// With a height of 1080, 512 * 1080 / 512 gives 1080, so the logo box is 1080 by 1080.
			logoWidth = 512 * screenHeight / 512;
			isLandscape = true;
		}
		else
		{
			logoWidth = 512 * screenHeight / 512;
			isLandscape = false;
		}

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(logoWidth, screenHeight);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		logo.setLayoutParams(layoutParams);
		try
		{
			// Landscape loads shenluo_logo.png from assets, portrait loads shenluo_logo2.png.
			logo.setImageBitmap(BitmapFactory.decodeStream(getAssets().open((isLandscape ? new String("shenluo_logo.png")
					: new String("shenluo_logo2.png")))));
		}
		catch (IOException e)
		{
			// If the asset cannot be read, the logo stays blank but the delayed switch is still
			// scheduled.
			e.printStackTrace();
		}

		// Switch to the Unity player after the splash delay
		handler.postDelayed(new Runnable()
		{

			public void run()
			{
				Intent intent = new Intent();
				intent.setClass(StartActivity.this, UnityPlayerActivity.class);
				StartActivity.this.startActivity(intent);
				// Finishing removes the splash from the back stack, so Back from the player does
				// not return here.
				StartActivity.this.finish();
			}
		}, 5000L);
	}
}
