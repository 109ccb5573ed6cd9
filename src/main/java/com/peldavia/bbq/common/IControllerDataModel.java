/*
 * Lists, in one string array, the controller keys grouped under f11. Grill readings come first,
 * then the bbq.*, general.* and smoke.* settings, then status keys. Each entry is a literal copy
 * of a constant in IControllerConstants rather than a reference to it, so adding, removing or
 * renaming a key means editing both places by hand.
 */
package com.peldavia.bbq.common;

public interface IControllerDataModel {
    /**
     * Implicitly public. final fixes only the array reference, so the entries stay as listed only
     * while no code assigns to an element.
     */
    final static String[] f11Identifiers = new String[]{
            "bbq_temperature",
            "bbq_temperature_1",
            "bbq_temperature_2",
            "bbq_temperature_3",
            "meat_temperature_1",
            "meat_temperature_2",
            "shaft_temperature",
            "light_level",
            "milli_ampere",
            "milli_ampere_ignition",
            "power_pct",
            "power_pct_p",
            "power_pct_i",
            "state",
            "state_seconds",
            "wifi_load",
            "output",
            "download_progress",
            "flags-sleep",
            "flags-smoke",
            "flags-ignite",
            "program_version",
            "program_build",
            "diffsum",

            "bbq.use_buzzer",
            "bbq.fixed_temperature",
            "bbq.fixed_power",
            "bbq.meat_temp_1",
            "bbq.meat_temp_2",

            "general.feed_low",
            "general.feed_high",
            "general.fan_low",
            "general.fan_high",
            "general.ignition_heat",
            "general.gain_p",
            "general.gain_i",
            "general.rotation_time",
            "general.rotation_active",

            "smoke.level",
            "smoke.feed",
            "smoke.fan",
            "smoke.timer",
            "general.shutdown_time",
            "general.operation_heat",
            "general.shaft_alarm",

            "download_result",
            "smoke.pause",
            "super_state",
            "date_time",

            "buzzer_1_active",
            "buzzer_2_active",

            "misc.temp_unit",

            "general.fan_shutdown",
            "grill_version",
            "startup_id",
            "smoke.active",
            "general.auger_shutdown",
            "info_messages"
        };
}
