package com.ralrezo.driverapp.util;

import android.speech.tts.TextToSpeech;

import com.ralrezo.driverapp.client.DriverApp;

import java.util.Locale;

/**
 * Speaks voice prompts (queue number, delay and cancel results) through the platform's
 * TextToSpeech. A text asked for before the engine is ready is spoken once it is.
 */
public class AudioUtils {

    private static AudioUtils instance;

    private TextToSpeech mTts;
    private boolean mReady;
    private String mPending;

    private AudioUtils() {
        mTts = new TextToSpeech(DriverApp.getInstance(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                mTts.setLanguage(Locale.CHINA);
                mReady = true;
                if (mPending != null) {
                    speak(mPending);
                    mPending = null;
                }
            }
        });
    }

    public static synchronized AudioUtils getInstance() {
        if (instance == null) {
            instance = new AudioUtils();
        }
        return instance;
    }

    /**
     * A new text interrupts the one being spoken.
     */
    public void speakText(String text) {
        if (mReady) {
            speak(text);
        } else {
            mPending = text;
        }
    }

    private void speak(String text) {
        mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "AudioUtils");
    }
}
