/*
 * Shows the terms text and, when the user accepts, records acceptance and opens the next screen,
 * chosen by how this screen was launched. onCreate lays out the views and fills them with
 * localized strings from Language. It then reads three boolean extras into static flags, and the
 * two wizard extras also swap the text for the Wi-Fi terms. On accept, onClick acts on the first
 * flag that is set, in the order splash, existing Wi-Fi, setup Wi-Fi. Each branch saves a status
 * through MyApplication's shared preferences, clears its flag and starts the target activity in a
 * fresh task; decline only shows a dialog.
 */
package com.peldavia.bbq.activities.terms;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.peldavia.bbq.R;
import com.peldavia.bbq.activities.home.HomeActivity;
import com.peldavia.bbq.activities.prewizard.PreWizardActivity;
import com.peldavia.bbq.activities.setupWifi.SetupWifiActivity;
import com.peldavia.bbq.application.MyApplication;
import com.peldavia.bbq.common.Language;

public class TermsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivGoBack;
    /**
     * Static, so the value outlives this instance; each onCreate overwrites it from the launching
     * intent, and the go-to method that acts on it sets it back to false.
     */
    private static Boolean isFromSplash = false;
    private static Boolean isFromWizardExistingWifi = false;
    private static Boolean isFromWizardSetupWifi = false;
    private TextView tvTermsAndConditions;
    private Button btAccept, btDecline;
    private AlertDialog alertDialog;

    TextView textView8;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        init();
        // These checks must run after init(). init() sets the default terms text, and the two
        // wizard checks may then replace it with getWifiTerms().
        isCameFromSplash();
        isCameFromWizardExistingWifi();
        isCameFromWizardSetupWifi();
    }

    /**
     * Binds the views, sets the title, button labels and default terms text from Language, and
     * registers this activity as the click listener for the back icon and both buttons.
     */
    private void init() {
        textView8=findViewById(R.id.textView8);
        textView8.setText(Language.getInstacnce().getlang("terms_title"));
        ivGoBack = findViewById(R.id.ivGoBack);
        tvTermsAndConditions = findViewById(R.id.tvTermsAndConditions);
        // Html.fromHtml with a mode flag exists only from API 24 (N); older devices use the
        // single-argument form. The same split is repeated wherever the terms text is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTermsAndConditions.
                    setText(Html.fromHtml(Language.getInstacnce().getTerm(),Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvTermsAndConditions.setText(Html.fromHtml(Language.getInstacnce().getTerm()));
        }
        btAccept=findViewById(R.id.btAccept);
        btAccept.setText(Language.getInstacnce().getlang("accept"));
        btDecline=findViewById(R.id.btDecline);
        btDecline.setText(Language.getInstacnce().getlang("decline"));
        ivGoBack.setOnClickListener(this);
        btAccept.setOnClickListener(this);
        btDecline.setOnClickListener(this);
        btAccept.setText(Language.getInstacnce().getlang("accept"));
        btDecline.setText(Language.getInstacnce().getlang("decline"));
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the fields bound in init(), so only those three
        // views reach a branch.
        if (v == ivGoBack) {
            super.onBackPressed();
        } else if (v == btAccept) {
            if (isFromSplash) {
                goToPreWizard();
            } else if (isFromWizardExistingWifi) {
                goToHome();
            } else if (isFromWizardSetupWifi) {
                goToSetupWifi();
            }
        } else if (v == btDecline) {
            // A new dialog is built on every decline and replaces the one held in alertDialog, so
            // the OK listener always closes the dialog currently on screen.
            buildAlertDialogue();
            alertDialog.show();
        }
    }

    private void isCameFromSplash() {
        // A missing extra yields false, so a launch without it clears any value left over from an
        // earlier instance.
        isFromSplash = getIntent().getBooleanExtra("came_from_splash", false);
    }

    private void isCameFromWizardExistingWifi() {
        isFromWizardExistingWifi = getIntent().getBooleanExtra("came_from_wizard_existing_wifi", false);
        // Both wizard paths show the same Wi-Fi terms; if both extras are true, the text is simply
        // set twice.
        if (isFromWizardExistingWifi) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvTermsAndConditions.
                        setText(Html.fromHtml(Language.getInstacnce().getWifiTerms(),Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvTermsAndConditions.setText(Html.fromHtml(Language.getInstacnce().getWifiTerms()));
            }
        }
    }


    private void isCameFromWizardSetupWifi() {
        isFromWizardSetupWifi = getIntent().getBooleanExtra("came_from_wizard_setup_wifi", false);
        if (isFromWizardSetupWifi) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvTermsAndConditions.
                        setText(Html.fromHtml(Language.getInstacnce().getWifiTerms(),Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvTermsAndConditions.setText(Html.fromHtml(Language.getInstacnce().getWifiTerms()));
            }
        }
    }

    private void saveInitialTermsStatus() {
        MyApplication.getSharedPreferences().saveInitialTermsStatus(true);
    }

    private void goToPreWizard() {
        // Accepting after the splash stores the initial terms status, while the two wizard paths
        // store the Wi-Fi terms status instead.
        saveInitialTermsStatus();
        isFromSplash = false;
        Intent intent = new Intent(TermsActivity.this, PreWizardActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the target as the root of a new task and drops
        // this screen and everything below it, so pressing back in the target cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void goToHome() {
        saveWifiTermsStatus();
        isFromWizardExistingWifi = false;
        Intent intent = new Intent(TermsActivity.this, HomeActivity.class);
        intent.putExtra("fromsplash", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void goToSetupWifi() {
        saveWifiTermsStatus();
        isFromWizardSetupWifi = false;
        Intent intent = new Intent(TermsActivity.this, SetupWifiActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void saveWifiTermsStatus() {
        MyApplication.getSharedPreferences().saveWifiTermsStatus(true);
    }

    private void buildAlertDialogue() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_alert_dialogue_terms, null);
        builder.setView(view);
        alertDialog = builder.create();
        // Touches outside the dialog don't close it; the OK button or the system back key still
        // do.
        alertDialog.setCanceledOnTouchOutside(false);
        Button btDialogueTermsOk = view.findViewById(R.id.btDialogueTermsOk);
        btDialogueTermsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check avoids dismissing a dialog that has already been closed.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
    }
}
