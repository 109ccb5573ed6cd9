/*
 * Fills the intro screen with texts from the Language singleton and sends both buttons to one
 * click handler. Start opens WizardActivity, and back closes this screen.
 */
package com.peldavia.bbq.activities.prewizard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.peldavia.bbq.activities.wizard.WizardActivity;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.databinding.ActivityPreWizardBinding;

/**
 * The intro before the wizard: what the set-up needs, then Start opens the wizard.
 */
public class PreWizardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is kept as a field so that onClick can compare the clicked view with its buttons.
     */
    private ActivityPreWizardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreWizardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The texts are set after setContentView, so they replace whatever text the layout holds,
        // in the current language.
        Language language = Language.getInstacnce();
        binding.textView9.setText(language.getlang("prewizard_title"));
        binding.textView12.setText(language.getlang("prewizard_step_1"));
        binding.textView14.setText(language.getlang("prewizard_step_2"));
        binding.textView15.setText(language.getlang("prewizard_step_3"));
        binding.textView16.setText(language.getlang("prewizard_step_4"));
        binding.btStart.setText(language.getlang("prewizard_start"));
        binding.btStart.setOnClickListener(this);
        binding.back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, and any other view that reaches this handler is ignored.
        if (v == binding.btStart) {
            // This screen is not finished, so leaving the wizard comes back here.
            startActivity(new Intent(this, WizardActivity.class));
        } else if (v == binding.back) {
            finish();
        }
    }
}
