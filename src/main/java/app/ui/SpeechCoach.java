/*
 * Speaks text through the platform text-to-speech engine. The constructor starts the engine and
 * loads the coaching, start and end phrases from string resources; the engine answers later
 * through onInit, which sets ttsReady only when both initialization and the default locale
 * succeed. Until then speak logs and drops its text, and each utterance uses the voice-coach
 * volume read at that moment.
 */
package app.ui;

import android.media.AudioAttributes;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import app.settings.ShowerPrefs;
import kotlin.collections.CollectionsKt;
import com.brivilio.coldshowerpro.MainActivity;
import com.brivilio.coldshowerpro.R;

import java.util.List;
import java.util.Locale;

public final class SpeechCoach implements TextToSpeech.OnInitListener {
    public final MainActivity activity;
    public final List<String> coachMessages;
    public final List<String> endMessages;
    public final List<String> startMessages;
    /**
     * Set only by onInit; it stays false if initialization or the language fails.
     */
    public boolean ttsReady;
    public TextToSpeech tts;
    public final ShowerPrefs volume;

    public SpeechCoach(MainActivity mainActivity, ShowerPrefs showerPrefs) {
        this.activity = mainActivity;
        this.volume = showerPrefs;
        // With this as the listener, onInit may arrive after the constructor returns, so speak can
        // be called before the engine is ready.
        this.tts = new TextToSpeech(mainActivity, this);
        String[] coachTexts = new String[5];
        String string = mainActivity.getString(R.string.coach_msg_1);
        coachTexts[0] = string;
        String string2 = mainActivity.getString(R.string.coach_msg_2);
        coachTexts[1] = string2;
        String string3 = mainActivity.getString(R.string.coach_msg_3);
        coachTexts[2] = string3;
        String string4 = mainActivity.getString(R.string.coach_msg_4);
        coachTexts[3] = string4;
        String string5 = mainActivity.getString(R.string.coach_msg_5);
        coachTexts[4] = string5;
        // Each list keeps the resource order and is resolved once, here, so a later locale change
        // does not reach it.
        this.coachMessages = CollectionsKt.listOf(coachTexts);
        String[] startTexts = new String[2];
        String string6 = mainActivity.getString(R.string.start_msg_1);
        startTexts[0] = string6;
        String string7 = mainActivity.getString(R.string.start_msg_2);
        startTexts[1] = string7;
        this.startMessages = CollectionsKt.listOf(startTexts);
        String[] endTexts = new String[2];
        String string8 = mainActivity.getString(R.string.end_msg_1);
        endTexts[0] = string8;
        String string9 = mainActivity.getString(R.string.end_msg_2);
        endTexts[1] = string9;
        this.endMessages = CollectionsKt.listOf(endTexts);
    }

    public final void speak(String str) {
        if (this.ttsReady) {
            // Read on every call, so a volume change applies to the next utterance.
            float voiceCoachVolume = ShowerPrefs.getVoiceCoachVolume(this.volume, 0, 1);
            Log.i("[ColdShower] Speaking", str + " (VOLUME: " + voiceCoachVolume + ")");
            Bundle bundle = new Bundle();
            bundle.putFloat("volume", voiceCoachVolume);
            // Queue mode 0 flushes anything still queued, so a new phrase interrupts the current
            // one.
            this.tts.speak(str, 0, bundle, "");
            return;
        }
        Log.i("[ColdShower] TTS", "Can not speak because TTS could not be initialized");
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public void onInit(int status) {
        Log.i("[ColdShower] TTS", "Initializing TTS");
        // Any status other than 0, the success value, leaves the engine unusable.
        if (status != 0) {
            Log.e("[ColdShower] TTS", "Initialization Failed!");
            return;
        }
        TextToSpeech textToSpeech = this.tts;
        // Alarm usage with music content type
        AudioAttributes audioAttributesBuild = new AudioAttributes.Builder().setUsage(4).setContentType(2).build();
        textToSpeech.setAudioAttributes(audioAttributesBuild);
        Locale localeDefault = Locale.getDefault();
        Log.i("[ColdShower] TTS", "Using speech locale " + localeDefault);
        int language = this.tts.setLanguage(localeDefault);
        // -1 means missing language data and -2 an unsupported language; any other result marks
        // the engine ready.
        if (language == -2 || language == -1) {
            Log.e("[ColdShower] TTS", "The Language specified is not supported!");
        } else {
            this.ttsReady = true;
            Log.i("[ColdShower] TTS", "TTS Successfully Enabled");
        }
    }
}
