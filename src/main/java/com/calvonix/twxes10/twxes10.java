/*
 * Runs a Cocos2d-x game in an activity that loads the native "game" library, shows the GL surface
 * view with its text field, and lays a banner ad over the content. Lifecycle callbacks forward to
 * the shared Chartboost instance, the GL view and the RevMob bridge. Push receivers are registered
 * in onCreate and onResume and unregistered in onPause. Push and registration events reach
 * checkMessage from the launch intent, the registration broadcast and onNewIntent; each shows a
 * toast and then strips the event extra from the activity's intent.
 */
package com.calvonix.twxes10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import com.arellomobile.android.push.BasePushMessageReceiver;
import com.arellomobile.android.push.PushManager;
import com.arellomobile.android.push.utils.RegisterBroadcastReceiver;
import com.zalvetor.monsterfire.R;
import com.chartboost.sdk.Chartboost;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.cocos2dx.RevMobXBridge;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class twxes10 extends Cocos2dxActivity{
	/**
	 * Public and static; assigned in onCreate, and onStart, onStop, onDestroy and onBackPressed
	 * dereference it assuming onCreate has already run.
	 */
	public static Chartboost cb;
	private static final String TAG = null;
	protected void onCreate(Bundle savedInstanceState){

		
		super.onCreate(savedInstanceState);
		registerReceivers();

       PushManager pushManager = new PushManager(this, "YOUR_PUSHWOOSH_APP_ID", "YOUR_GCM_SENDER_ID");

        // After startup, the launch intent is checked for a push or registration event extra that
        // opened the activity.
        pushManager.onStartup(this);
        Intent intent = getIntent();
		checkMessage(intent);
		
		String app_id = "YOUR_CHARTBOOST_APP_ID"; 
	    String app_signature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		cb = Chartboost.sharedChartboost();
		cb.onCreate(this, app_id, app_signature, null);
		
		RevMobXBridge.initRevMobXBridge(this);
		
		
		String packageName = getApplication().getPackageName();
		super.setPackageName(packageName);
		setContentView(R.layout.game_demo);
		// onPause and onResume call into this view, so it must be set before those callbacks run.
		mGLView = findViewById(R.id.game_gl_surfaceview);
		mGLView.setTextField(findViewById(R.id.textField));
		// Any exception while building or loading the banner is only logged, so the game still
		// starts without an ad.
		try
        {
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams (ViewGroup.LayoutParams.FILL_PARENT,
	                ViewGroup.LayoutParams.FILL_PARENT);
        // Create an ad.
        		adView = new AdView(this, AdSize.BANNER , "YOUR_ADMOB_PUBLISHER_ID");
			
        		AdRequest adRequest = new AdRequest();
       
        		adView.loadAd(adRequest);
        		// The view fills the window and gravity places the banner at the bottom center
        		// over the game.
        		adView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        		this.addContentView(adView, layoutParams);
        }
		catch(Exception e)
        {
        	Log.d("", "error: "+e);
        }
		
		
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
		// Receivers are dropped while paused, so broadcasts arriving then produce no toast.
		unregisterReceivers();
	}
	@Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 
	        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
	 
	        super.onActivityResult(requestCode, resultCode, data);
	    }
	@Override
	protected void onResume() {
		super.onResume();
		registerReceivers();
		mGLView.onResume();
		RevMobXBridge.initRevMobXBridge(this);
		
	}
	/**
	 * Returns true for the back key so the event is consumed; every other key goes to the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean bRet = true;
	    // The back key sends the task to the background and closes the activity.
	    if (keyCode == KeyEvent.KEYCODE_BACK){
	    	moveTaskToBack(true);
	    	this.finish();
	    }else{
	    	bRet = super.onKeyDown(keyCode, event);
	    }
	    return bRet;
	}

	@Override
	protected void onStart() {
	  super.onStart();

	  cb.onStart(this);
	  cb.startSession();
	}

	@Override
	protected void onStop() {
	  super.onStop();
	  cb.onStop(this);
	}

	@Override
	protected void onDestroy() {
	  super.onDestroy();
	  
	  // adView stays null if ad creation threw in onCreate.
	  if(adView!=null)
		  adView.destroy();
	  cb.onDestroy(this);
	}

	@Override
	public void onBackPressed() {
	  moveTaskToBack(true);
	  // A true result means Chartboost consumed the back press; only otherwise does default back
	  // handling run and the activity finish. moveTaskToBack runs in both cases.
	  if(!cb.onBackPressed()){
		  super.onBackPressed();
		  this.finish();
	  }
	 
	}
	private AdView adView;
	private Cocos2dxGLSurfaceView mGLView;
	
	static {
		// Runs when the class loads, before onCreate, so the engine's native code (libgame.so) is
		// available.
		System.loadLibrary("game");
	}
	
	
    public void registerReceivers() {
        // Prefixing the package name means only broadcasts carrying this app's own action string
        // match.
        IntentFilter intentFilter = new IntentFilter(getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");

        registerReceiver(mReceiver, intentFilter);

        registerReceiver(mBroadcastReceiver, new IntentFilter(getPackageName() + "." + "com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION"));
    }

    public void unregisterReceivers() {
        // Each unregister has its own try, so a failure on the first does not skip the second.
        try {
            unregisterReceiver(mReceiver);
        }
        catch (Exception e) {
            // Receiver was not registered.
        }

        try {
            unregisterReceiver(mBroadcastReceiver);
        }
        catch (Exception e) {
            // Receiver was not registered.
        }
    }
    
    BroadcastReceiver mBroadcastReceiver = new RegisterBroadcastReceiver() {
        @Override
        public void onRegisterActionReceive(Context context, Intent intent) {
            // checkMessage toasts from this broadcast but clears extras on the activity's own
            // intent, not on this one.
            checkMessage(intent);
        }
    };
    
    private BroadcastReceiver mReceiver = new BasePushMessageReceiver() {
        @Override
        protected void onMessageReceive(Intent intent) {
            showMessage("push message is " + intent.getExtras().getString("pw_data_json_string"));
        }
    };
    
    /**
     * Extras are tested in a fixed order and only the first match is shown; an intent with both
     * REGISTER_EVENT and REGISTER_ERROR_EVENT toasts "register". A null intent does nothing.
     */
    private void checkMessage(Intent intent) {
        if (null != intent) {
            if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
                showMessage("push message is " + intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
            } else if (intent.hasExtra("REGISTER_EVENT")) {
                showMessage("register");
            } else if (intent.hasExtra("UNREGISTER_EVENT")) {
                showMessage("unregister");
            } else if (intent.hasExtra("REGISTER_ERROR_EVENT")) {
                showMessage("register error");
            } else if (intent.hasExtra("UNREGISTER_ERROR_EVENT")) {
                showMessage("unregister error");
            }

            resetIntentValues();
        }
    }
    
    /**
     * Removes only the first event extra found, in the same order checkMessage tests them.
     */
    private void resetIntentValues() {
        Intent mainAppIntent = getIntent();

        if (mainAppIntent.hasExtra("PUSH_RECEIVE_EVENT")) {
            mainAppIntent.removeExtra("PUSH_RECEIVE_EVENT");
        } else if (mainAppIntent.hasExtra("REGISTER_EVENT")) {
            mainAppIntent.removeExtra("REGISTER_EVENT");
        } else if (mainAppIntent.hasExtra("UNREGISTER_EVENT")) {
            mainAppIntent.removeExtra("UNREGISTER_EVENT");
        } else if (mainAppIntent.hasExtra("REGISTER_ERROR_EVENT")) {
            mainAppIntent.removeExtra("REGISTER_ERROR_EVENT");
        } else if (mainAppIntent.hasExtra("UNREGISTER_ERROR_EVENT")) {
            mainAppIntent.removeExtra("UNREGISTER_ERROR_EVENT");
        }

        setIntent(mainAppIntent);
    }
    
    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is installed first so resetIntentValues, which reads getIntent, clears
        // this intent; it is then replaced by an empty Intent so later getIntent calls see no
        // event.
        setIntent(intent);
        checkMessage(intent);
        setIntent(new Intent());
    }
}
