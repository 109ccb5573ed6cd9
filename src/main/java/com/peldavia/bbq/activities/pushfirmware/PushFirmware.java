/*
 * Sends one of two firmware files from res/raw to the controller through PushAppTask. All three
 * controls share one click handler. The close icon finishes the screen. Either firmware button
 * opens its raw resource as a stream and starts a new task with it.
 */
package com.peldavia.bbq.activities.pushfirmware;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.peldavia.bbq.R;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.databinding.ActivityPushFirmwareBinding;
import com.peldavia.bbq.networking.PushAppTask;

/**
 * Service screen: pushes the new or the previous firmware file from res/raw to the controller,
 * with PushAppTask's progress dialog, as Home does.
 */
public class PushFirmware extends AppCompatActivity implements View.OnClickListener {

    private ActivityPushFirmwareBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPushFirmwareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.newfirmware.setText(Language.getInstacnce().getlang("push_new_firmware"));
        binding.oldfirmware.setText(Language.getInstacnce().getlang("push_old_firmware"));
        binding.newfirmware.setOnClickListener(this);
        binding.oldfirmware.setOnClickListener(this);
        binding.ivCloseSetupWifi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivCloseSetupWifi) {
            finish();
            return;
        }
        // The new firmware is found by name: the string resource new_firmware_version holds a raw
        // resource name. getIdentifier returns 0 when no such resource exists, and openRawResource
        // then throws Resources.NotFoundException.
        int firmware = v == binding.newfirmware
                ? getResources().getIdentifier(getString(R.string.new_firmware_version), "raw", getPackageName())
                : R.raw.firmware_bbq_old;
        // Each tap starts its own task, and the completion callback is empty, so nothing on this
        // screen changes after a push.
        new PushAppTask(this, 0, 0, () -> { }).execute(getResources().openRawResource(firmware));
    }
}
