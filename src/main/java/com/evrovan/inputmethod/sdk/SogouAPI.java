package com.evrovan.inputmethod.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Use constructor {@link #SogouAPI(Activity)} to initialize. 
 * {@link #sendResult(String)} send your parsed results to your EditText, which not operate
 * EditText directly.
 * {@link #getSogouInputInfo()} get input info from Sogou input method.
 *
 */
public class SogouAPI {
    
    private final String TAG = "SogouAPI";
    private final boolean DEBUG = false;
    
    private static final String APP_RESULT_CONTENT_TAG = "APP_RESULT_CONTENT";
    private static final String APP_RESULT_PACKAGE_NAME_TAG = "APP_RESULT_PACKAGE_NAME";
    
    private Activity mActivity;
    private Intent mIntent;
    
    public SogouAPI(Activity activity) {
        mActivity = activity;
        // The intent is read only once, here, so getSogouInputInfo keeps using this one even if
        // the activity's intent is replaced later.
        mIntent = mActivity.getIntent();
    }

    /**
     * send result to Sogou input method
     * @param result string result
     */
    public void sendResult(String result) {
        LOGD("send back result string");
        
        if (mActivity != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString(APP_RESULT_CONTENT_TAG, result);
            String packageName = mActivity.getPackageName();
            bundle.putString(APP_RESULT_PACKAGE_NAME_TAG, packageName);
            intent.putExtras(bundle);
            // This only records the result, which the caller receives when this activity finishes;
            // a later call replaces an earlier one.
            mActivity.setResult(Activity.RESULT_OK, intent);            
        }
    }
    
    /**
     * get input info from Sogou, including composing text, candidate words and codes,
     * all text before and after cursor, selected text, Sogou IME version, current IME type,
     * current keyboard type.
     * @return SogouInputInfo
     */
    public SogouInputInfo getSogouInputInfo() {
        SogouInputInfo info = null;
        // Returns null when the activity was started without extras, so callers must check before
        // use.
        if (mIntent != null && mIntent.getExtras() != null) {
            info = new SogouInputInfo(mIntent.getExtras());
        }
        return info;
    }
    
    private void LOGD(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
