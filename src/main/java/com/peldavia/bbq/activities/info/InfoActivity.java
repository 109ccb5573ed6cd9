/*
 * Builds the info screen's text in one pass and wires its close button. The text always starts
 * with the app version. When a controller is connected, its serial and version are added on two
 * more lines. The version comes from ControllerConnection's status map when one is held, otherwise
 * from the Controller object.
 */
package com.peldavia.bbq.activities.info;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.peldavia.bbq.BuildConfig;
import com.peldavia.bbq.R;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.models.Controller;
import com.peldavia.bbq.networking.ControllerConnection;

import java.util.Map;

/**
 * The info screen opened from Settings: the app's version and the connected controller's serial
 * and version.
 */
public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        Language language = Language.getInstacnce();
        StringBuilder text = new StringBuilder(language.getlang("info_app_version")).append(' ').append(BuildConfig.VERSION_NAME);
        // This is null until a controller has been set, and then only the app version line is
        // shown.
        Controller controller = ControllerConnection.getInstance().getController();
        // Nothing fills the Controller's version fields; the status poll carries the version.
        Map<String, String> status = ControllerConnection.getInstance().getFrontdata();
        if (controller != null) {
            // With a status map the version is "v" + program_version + "." + program_build, so 3
            // and 12 give "v3.12". A key missing from the map prints as "null" through string
            // concatenation.
            text.append('\n').append(language.getlang("info_serial")).append(' ').append(controller.getSerial())
                    .append('\n').append(language.getlang("info_controller_version")).append(' ').append(status == null
                            ? controller.getVersionString() : "v" + status.get("program_version") + "." + status.get("program_build"));
        }
        TextView info = findViewById(R.id.info);
        info.setText(text);

        Button close = findViewById(R.id.close);
        close.setText(language.getlang("ok"));
        // Closing only finishes this activity and returns nothing to the screen that opened it.
        close.setOnClickListener(v -> finish());
    }
}
