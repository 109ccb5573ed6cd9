/*
 * Shows the main screen and opens the settings screen when either of its two settings image views
 * is tapped. The activity registers itself as the click listener for both in init, and onClick
 * compares the tapped view before starting SettingsActivity.
 */
package com.peldavia.bbq.activities.mainscreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.peldavia.bbq.R;
import com.peldavia.bbq.activities.settings.SettingsActivity;

public class MainScreenActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivButtonOpenSettings;
    private ImageView ivOpenSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);

        init();
    }

    private void init() {
        ivButtonOpenSettings = findViewById(R.id.ivButtonOpenSettings);
        ivOpenSettings = findViewById(R.id.ivOpenSettings);

        // Both views share this one listener, so onClick must tell them apart by reference.
        ivButtonOpenSettings.setOnClickListener(this);
        ivOpenSettings.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Comparison is by identity, which works because the fields hold the exact view objects
        // registered in init.
        if (v == ivButtonOpenSettings || v == ivOpenSettings) {
            openSettings();
        }
    }

    private void openSettings() {
        Intent i = new Intent(this, SettingsActivity.class);
        startActivity(i);
    }

    public void dummyClick(View view) {
    }
}
