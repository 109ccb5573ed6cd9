/*
 * Holds, as interface constants, the string keys that name controller readings and settings, from
 * boiler, weather and sun values to the grill keys. Keys written as "group.name" sit beside flat
 * keys such as "bbq_temperature", and a few use hyphens, so each literal must match the
 * controller's name character for character. Every key in IControllerDataModel.f11Identifiers has
 * a constant here with the same literal. Because these are compile-time String constants, their
 * values are inlined into the classes that use them, so those classes must be recompiled after a
 * value changes.
 */
package com.peldavia.bbq.common;

/**
 * Interface fields are implicitly public, static and final, so each line below is a shared
 * constant. Implementing the interface brings the names into scope without a prefix.
 */
public interface IControllerConstants {
    String cloudUrl = "cloud_url";
    String ignitionCount = "ignition_count";
    String runTimeWoodburning = "run_time_woodburning";
    String runTimePelletsburning = "run_time_pelletsburning";
    String consumptionTotal = "consumption_total";
    String consumptionHeatVvb = "consumption_heat_vvb";
    String consumptionMidnight = "consumption_midnight";

    String houseValveState = "house_valve_state";
    String housePumpState = "house_pump_state";
    String house2ValveState = "house2_valve_state";
    String house2PumpState = "house2_pump_state";
    String dhwValveState = "dhw_valve_state";

    String airPressure = "air_pressure";
    String pressure = "pressure";
    String forwardTemp = "forward_temp";
    String forwardRef = "forward_ref";
    String mean2OutTemp = "mean2_out_temp";
    String forward2Ref = "forward2_ref";
    String forward2Temp = "forward2_temp";
    String returnTemp = "return_temp";
    String externalTemp = "external_temp";
    String smokeTemp = "smoke_temp";

    String oxygenRef = "oxygen_ref";
    String oxygen = "oxygen";
    String exhaustSpeed = "exhaust_speed";

    String dhwRef = "dhw_ref";
    String dhwTemp = "dhw_temp";

    String hotWaterOutput = "hot_water.output";
    String hotWaterTimer = "hot_water.timer";
    /**
     * hot_water.diff_under is also written as a literal in
     * Constants.differenceCovertCelsiusToFahrenheit, so renaming it here does not change that
     * list.
     */
    String hot_waterDiffUnder = "hot_water.diff_under";

    String photoLevel = "photo_level";

    /**
     * The weather and weather2 keys mirror each other with the same suffixes. A second-zone key
     * differs only by the "2" after the group name, for example weather.output_up and
     * weather2.output_up.
     */
    String weatherActive = "weather.active";
    String weatherOutputUp = "weather.output_up";
    String weatherOutputPump = "weather.output_pump";
    String weatherOutputDown = "weather.output_down";
    String weather2Active = "weather2.active";
    String weather2OutputUp = "weather2.output_up";
    String weather2OutputPump = "weather2.output_pump";
    String weather2OutputDown = "weather2.output_down";

    String humidity = "humidity";
    /**
     * The grill keys from here down to diffsum appear as the same literals in
     * IControllerDataModel.f11Identifiers. Renaming a key here needs the same change there.
     */
    String grill_version = "grill_version";
    String startup_id = "startup_id";
    /**
     * bbq_temperature through bbq_temperature_3 are four distinct keys; the unsuffixed one is not
     * an alias of _1.
     */
    String bbq_temperature = "bbq_temperature";
    String bbq_temperature_1 = "bbq_temperature_1";
    String bbq_temperature_2 = "bbq_temperature_2";
    String bbq_temperature_3 = "bbq_temperature_3";
    String meat_temperature_1 = "meat_temperature_1";
    String meat_temperature_2 = "meat_temperature_2";
    String light_level = "light_level";
    String milli_ampere = "milli_ampere";
    String milli_ampere_ignition = "milli_ampere_ignition";
    String power_pct = "power_pct";
    String power_pct_p = "power_pct_p";
    String power_pct_i = "power_pct_i";

    // Settings
    String bbq_use_buzzer = "bbq.use_buzzer";
    String bbq_fixed_temperature = "bbq.fixed_temperature";
    String bbq_fixed_power = "bbq.fixed_power";
    String bbq_meat_temp_1 = "bbq.meat_temp_1";
    String bbq_meat_temp_2 = "bbq.meat_temp_2";

    /**
     * misc.temp_unit is the only misc.* key here, and f11Identifiers lists it among the settings.
     */
    String misc_temp_unit = "misc.temp_unit";

    String general_feed_low = "general.feed_low";
    String general_feed_high = "general.feed_high";
    String general_fan_low = "general.fan_low";
    String general_fan_high = "general.fan_high";
    String general_ignition_heat = "general.ignition_heat";
    String general_gain_p = "general.gain_p";
    String general_gain_i = "general.gain_i";
    String general_rotation_time = "general.rotation_time";
    String general_rotation_active = "general.rotation_active";
    String general_operation_heat = "general.operation_heat";
    String general_shutdown_time = "general.shutdown_time";
    String general_shaft_alarm = "general.shaft_alarm";
    String general_auger_shutdown = "general.auger_shutdown";
    String general_fan_shutdown = "general.fan_shutdown";

    String smoke_level = "smoke.level";
    String smoke_feed = "smoke.feed";
    String smoke_fan = "smoke.fan";
    String smoke_timer = "smoke.timer";
    /**
     * These two constants are named differently from their neighbours, but they hold smoke.pause
     * and smoke.active, both of which f11Identifiers lists.
     */
    String setup_smoking_pause = "smoke.pause";
    String smoking_active = "smoke.active";

    /**
     * info_messages, super_state, date_time, state and state_seconds also appear in
     * f11Identifiers.
     */
    String info_messages = "info_messages";
    String super_state = "super_state";
    String date_time = "date_time";
    String state = "state";
    String state_seconds = "state_seconds";
    /**
     * time, time_ignition and time_auger have no entry in f11Identifiers, unlike the grill keys
     * around them.
     */
    String time = "time";
    String timeIgnition = "time_ignition";
    String timeAuger = "time_auger";
    String shaft_temperature = "shaft_temperature";
    String wifi_load = "wifi_load";
    String output = "output";
    String download_progress = "download_progress";

    /**
     * flow1 likewise has no entry in f11Identifiers.
     */
    String flow1 = "flow1";

    /**
     * These keys use a hyphen rather than a dot or underscore. The literals must keep it to match
     * "flags-sleep", "flags-smoke" and "flags-ignite" in f11Identifiers.
     */
    String flags_ignite = "flags-ignite";
    String flags_smoke = "flags-smoke";
    String flags_sleep = "flags-sleep";

    String program_version = "program_version";
    String program_build = "program_build";

    String diffsum = "diffsum";

    //hopper
    String hopperAugerCapacity = "hopper.auger_capacity";
    String hopperTrip1 = "hopper.trip1";
    String hopperTrip2 = "hopper.trip2";

    /**
     * download_result, buzzer_1_active and buzzer_2_active come after diffsum but are also listed
     * in f11Identifiers.
     */
    String download_result = "download_result";

    String buzzer_1_active = "buzzer_1_active";
    String buzzer_2_active = "buzzer_2_active";


    String city = "city";
    String clouds = "clouds";
    String content = "content";
    String distance = "distance";
    String windDirection = "wind_direction";
    String windSpeed = "wind_speed";

    String outdoorTemp = "outdoor_temp";

    //burningBoiler
    String boilerTemp = "boiler_temp";
    String boilerRef = "boiler_ref";
    String boilerPumpState = "boiler_pump_state";
    /**
     * boiler.diff_over is one of the keys that Constants.differenceCovertCelsiusToFahrenheit lists
     * by literal.
     */
    String boilerDiffOver = "boiler.diff_over";

    //burningTimer
    String boilerTime = "boiler.time";

    //powerAuger
    String augerAugerCapacity = "auger.auger_capacity";
    String augerKwMin = "auger.kw_min";
    String augerKwMax = "auger.kw_max";

    //powerFan
    String fanExhaust10 = "fan.exhaust_10";
    String fanExhaust100 = "fan.exhaust_100";
    String fanExhaust50 = "fan.exhaust_50";
    String fanOutputExhaust = "fan.output_exhaust";

    /**
     * Same literal as power_pct above, so both constants name one key, and changing one value
     * leaves the other unchanged.
     */
    String powerPct = "power_pct";
    String powerKw = "power_kw";

    //pump
    String pumpOutput = "pump.output";
    String pumpStartTempIdle = "pump.start_temp_idle";
    String pumpStartTempRun = "pump.start_temp_run";

    // Sun and Speed

    String sunPumpState = "sun_pump_state";
    String sunTemp = "sun_temp";
    String sunDhwTemp = "sun_dhw_temp";
    String sun2Temp = "sun2_temp";
    // Speed
    String sunPowerKw = "sun_power_kw";
    // Surplus
    String sunSurplusState = "sun_surplus_state";
    // Pumpspeed
    String sunPumpspeed = "sun_pumpspeed";

    //Sun setup
    String sunOutputPump = "sun.output_pump";
    String sunOutputExcess = "sun.output_excess";

    //oxygen setup

    String corrLow = "corr_low";
    String corrMedium = "corr_medium";
    String corrHigh = "corr_high";
    String feedLow = "feed_low";
    String feedHigh = "feed_high";

    String vacuumMaxDistance = "vacuum_max_distance";
    String vacuumMinDistance = "vacuum_min_distance";
    String vacuumTime = "vacuum_time";

    //boilerReg
    String meanOutTemp = "mean_out_temp";
    String regulationBoilerGainP = "regulation.boiler_gain_p";
    String regulationBoilerGainI = "regulation.boiler_gain_i";
    String regulationFixedPower = "regulation.fixed_power";

    String compressorClean = "compressor_clean";
    String compressorCountdown = "compressor_countdown";
    String cleaningOutputBoiler1 = "cleaning.output_boiler1";
    String cleaningOutputBoiler2 = "cleaning.output_boiler2";
    String cleaningOutputBurner = "cleaning.output_burner";
    String cleaningOutputAsh = "cleaning.output_ash";
    String cleaningPressureT7 = "cleaning.pressure_t7";

    String internetUptime = "internet_uptime";
    String wifiRouter = "wifi.router";

    //Weather
    String  chillOut = "chill_out";
    String chill2Out = "chill2_out";

    /**
     * shaft_temp is a different key from shaft_temperature above, which is the one f11Identifiers
     * lists.
     */
    String shaftTemp = "shaft_temp";

    //boilerView
    String woodburningActive = "woodburning_active";

    String offOnAlarm = "off_on_alarm";
    String operationMode = "operation_mode";

    //wired or wireless room temperature sensor status
    String wiredRoomtemperatureReading="wired_roomtemperature_reading";
    String wirelessSensorStatus="wireless_sensor_status";
    /**
     * state_sec and state_super differ from state_seconds and super_state above; only the latter
     * two are in f11Identifiers.
     */
    String stateSec="state_sec";
    String substate = "substate";
    String substateSec = "substate_sec";
    String stateSuper = "state_super";

    /**
     * These literals are kept exactly as written, and the constant names follow them in camel
     * case, so search by the literal when tracing a key.
     */
    String  driftAskeskuffekontakt ="drift.askeskuffekontakt";
    String  driftAskeskuffeMinutter ="drift.askeskuffe_minutter";
    String  setupMinBeholdning = "setup.min_beholdning";
    String  setupVarmluftSetpunkt = "setup.varmluft_setpunkt";
    String  driftT1Temp = "drift.t1_temp";
    String  driftBackPressure = "drift.back_pressure";
    String  driftVarmeblaeserPct = "drift.varmeblaeser_pct";
    String  driftCo = "drift.co";
    String  coYellow = "co_yellow";
    String  coRed = "co_red";
    String  ashClean ="ash_clean";
    String  driftVacuumAktiv ="drift.vacuum_aktiv";
    String  driftWifiLoad ="drift.wifi_load";



}
