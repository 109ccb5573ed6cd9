package com.peldavia.bbq.activities.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.bbq.R;
import com.peldavia.bbq.activities.home.HomeActivity;
import com.peldavia.bbq.activities.prewizard.PreWizardActivity;
import com.peldavia.bbq.activities.terms.TermsActivity;
import com.peldavia.bbq.adapters.splash.SplashLanguageRecyclerAdapter;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.callbacks.splash.ILanguageRecyclerCallback;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.preferences.SharedPreferenceConfig;

import java.util.Arrays;

/**
 * The launcher: one flag per language that ships. A tap stores the language and loads its texts,
 * then routes on (terms, home or pre-wizard); opened from Settings with "setting" it only changes
 * the language and closes.
 */
public class SplashLanguageActivity extends AppCompatActivity implements ILanguageRecyclerCallback {

    // the language files in assets, in the order of their flags (flag_2, flag_3, ...)
    private static final String[] LANGUAGES = {"en", "da"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_language);
        RecyclerView rvLanguage = findViewById(R.id.rvLanguage);
        rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        SplashLanguageRecyclerAdapter adapter = new SplashLanguageRecyclerAdapter(this);
        adapter.setNumberOfImagesList(Arrays.asList(LANGUAGES));
        rvLanguage.setAdapter(adapter);
    }

    @Override
    public void adapterPosition(int position) {
        SharedPreferenceConfig preferences = MyApplication.getSharedPreferences();
        preferences.saveCurrentLanguage(LANGUAGES[position]);
        preferences.saveCurrentLanguageindex(String.valueOf(position));
        Language.getInstacnce().readfile(LANGUAGES[position]);

        if (getIntent().getBooleanExtra("setting", false)) {
            // Home listens for this and reloads its texts
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("langauge-change"));
            finish();
            return;
        }
        Intent intent;
        if (!preferences.getInitialTermsStatus()) {
            intent = new Intent(this, TermsActivity.class);
            intent.putExtra("came_from_splash", true);
        } else if (preferences.getLoginController() != null) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, PreWizardActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
