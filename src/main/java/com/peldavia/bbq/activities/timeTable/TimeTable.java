/*
 * Shows a weekly heating schedule as a grid of 24 hours by 7 days and lets the user edit it. Each
 * cell holds one mode digit, 0, 1 or 2, and is painted green, red or blue. onCreate builds the
 * grid and starts one read task per day. Each read fills that day's column in both originalarray
 * and changearray, and the Sunday read repaints the grid. Taps on cells, hour labels, day tabs and
 * toolbar buttons change changearray and then call changeview. Saving happens by button or in
 * onPause, and only when changearray differs from originalarray; each day is written as one string
 * and changearray then becomes the new baseline.
 */
package com.peldavia.bbq.activities.timeTable;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.peldavia.bbq.Exception.ParseException;
import com.peldavia.bbq.R;
import com.peldavia.bbq.common.Language;
import com.peldavia.bbq.networking.ControllerConnection;
import com.peldavia.bbq.common.Utils;
import com.peldavia.bbq.utilities.ZoomView;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

/**
 * Listens to its own ZoomView and sends every toolbar button, day tab and hour label to the single
 * onClick below; grid cells get their own listeners in init.
 */
public class TimeTable extends AppCompatActivity implements ZoomView.ZoomViewListener,View.OnClickListener {

    /**
     * Raw day strings from the last read, set in getValue just before they are split character by
     * character into the two arrays.
     */
    String monday,tuesday,wednesday, thursday,friday ,saturday,sunday;
    int poweroff=1,thermometer=2,flame=0,refresh=3,savebutton=4;
    ImageView back;
    /**
     * Indexed [hour][day]: row 0 is the first hour and row 23 the last, column 0 is Monday and
     * column 6 is Sunday. originalarray and changearray use the same layout, so one index pair
     * names the same cell everywhere.
     */
    View viewarray[][];
    TextView mondayTab,tuesdayTab,wednesdayTab,thursdayTab,fridayTab,saturdayTab,sundayTab,first,second,third,four,datetime,title_hearder,save;
    TableLayout table;
    RelativeLayout maincontainer;
    /**
     * Background colours for the three modes, used by changeview: flamecolor for "0", powerColour
     * for "1" and thermometercolor for "2".
     */
    int  powerColour,thermometercolor,flamecolor;
    TextView hour1,hour2,hour3,hour4,hour5,hour6,hour7,hour8,hour9,hour10,hour11,hour12,hour13,hour14,hour15,hour16,hour17,hour18,hour19,hour20,hour21,hour22,hour23,hour24;
    /**
     * The schedule as last read from or saved to the controller. revert copies it back, and both
     * save paths compare against it. A cell stays null until its day has been read.
     */
    String[][] originalarray=new String[24][7];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        // init must run before the reads are queued, because the Sunday read calls changeview,
        // which needs viewarray filled.
        init();
        // The colours are fetched before any read is queued, so the first changeview already
        // paints with them.
        powerColour=getResources().getColor(R.color.mainBoxRed);
        thermometercolor=getResources().getColor(R.color.mainBoxBlue);
        flamecolor=getResources().getColor(R.color.mainBoxGreen);

        // One read per day. With AsyncTask's default serial executor the tasks run one after
        // another in this order, so the Sunday read, the only one that repaints, comes last.
        new getValue().execute("boiler.monday_24");
        new getValue().execute("boiler.tuesday_24");
        new getValue().execute("boiler.wednesday_24");
        new getValue().execute("boiler.thursday_24");
        new getValue().execute("boiler.friday_24");
        new getValue().execute("boiler.saturday_24");
        new getValue().execute("boiler.sunday_24");

    }

    /**
     * Wraps the inflated grid in a ZoomView inside maincontainer and wires the toolbar, day tabs
     * and hour labels to onClick. It then fills viewarray and gives every cell its own tap
     * listener.
     */
    private void init() {
        title_hearder=findViewById(R.id.title_hearder);
        // The header and day tab labels come from Language by key, not from the layout text.
        title_hearder.setText(Language.getInstacnce().getlang("timetable_header"));
        // The grid layout is inflated with no parent. Day tabs and cells are then looked up inside
        // this view rather than through the activity.
        View test= getLayoutInflater().inflate(R.layout.tablelayout,null);

        maincontainer=findViewById(R.id.maincontainer);

        ZoomView zoomView=new ZoomView(this);

        ZoomView ZV=new ZoomView(this);
        ZV.addView(test);

        ZV.setListner(this);

        maincontainer.addView(ZV);


        // Two icon fonts are loaded from assets: the third button uses icomoon.ttf and the others
        // use fontawesome.
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "icomoon.ttf");
        first=findViewById(R.id.first);
        first.setTypeface(font);
        first.setOnClickListener(this);

        second=findViewById(R.id.second);
        second.setTypeface(font);
        second.setOnClickListener(this);


        third=findViewById(R.id.third);
        third.setTypeface(font2);
        third.setOnClickListener(this);

        four=findViewById(R.id.four);
        four.setTypeface(font);
        four.setOnClickListener(this);

        // The button with layout id five is the save button.
        save=findViewById(R.id.five);
        save.setOnClickListener(this);
        save.setTypeface(font);
        datetime=findViewById(R.id.datetime);

        // The clock text comes from data held by ControllerConnection; when there is none, the
        // field keeps its layout text. Slashes are turned into hyphens before changeDateTime drops
        // the seconds.
        if(ControllerConnection.getInstance().getFrontdata()!=null){
            datetime.setText(changeDateTime(ControllerConnection.getInstance().getFrontdata().get("date_time").replace("/","-")));
        }

        back=findViewById(R.id.imageView);
        back.setOnClickListener(this);

        mondayTab=test.findViewById(R.id.mondayTab);
        mondayTab.setText(Language.getInstacnce().getlang("mon"));
        mondayTab.setOnClickListener(this);

        tuesdayTab=test.findViewById(R.id.tuesdayTab);
        tuesdayTab.setText(Language.getInstacnce().getlang("tue"));

        tuesdayTab.setOnClickListener(this);

        wednesdayTab=test.findViewById(R.id.wednesdaytab);
        wednesdayTab.setText(Language.getInstacnce().getlang("wed"));
        wednesdayTab.setOnClickListener(this);

        thursdayTab=test.findViewById(R.id.thursdayTab);
        thursdayTab.setText(Language.getInstacnce().getlang("thu"));
        thursdayTab.setOnClickListener(this);

        fridayTab=test.findViewById(R.id.fridayTab);
        fridayTab.setText(Language.getInstacnce().getlang("fri"));
        fridayTab.setOnClickListener(this);

        saturdayTab=test.findViewById(R.id.saturdayTab);
        saturdayTab.setText(Language.getInstacnce().getlang("sat"));
        saturdayTab.setOnClickListener(this);

        sundayTab=test.findViewById(R.id.sundayTab);
        sundayTab.setText(Language.getInstacnce().getlang("sun"));
        sundayTab.setOnClickListener(this);


        // hour1 to hour24 map to grid rows 0 to 23 in onClick.
        hour1=findViewById(R.id.hour1);
        hour1.setOnClickListener(this);


        hour2=findViewById(R.id.hour2);
        hour2.setOnClickListener(this);

        hour3=findViewById(R.id.hour3);
        hour3.setOnClickListener(this);

        hour4=findViewById(R.id.hour4);
        hour4.setOnClickListener(this);


        hour5=findViewById(R.id.hour5);
        hour5.setOnClickListener(this);

        hour6=findViewById(R.id.hour6);
        hour6.setOnClickListener(this);


        hour7=findViewById(R.id.hour7);
        hour7.setOnClickListener(this);

        hour8=findViewById(R.id.hour8);
        hour8.setOnClickListener(this);

        hour9=findViewById(R.id.hour9);
        hour9.setOnClickListener(this);


        hour10=findViewById(R.id.hour10);
        hour10.setOnClickListener(this);

        hour11=findViewById(R.id.hour11);
        hour11.setOnClickListener(this);


        hour12=findViewById(R.id.hour12);
        hour12.setOnClickListener(this);


        hour13=findViewById(R.id.hour13);
        hour13.setOnClickListener(this);

        hour14=findViewById(R.id.hour14);
        hour14.setOnClickListener(this);

        hour15=findViewById(R.id.hour15);
        hour15.setOnClickListener(this);

        hour16=findViewById(R.id.hour16);
        hour16.setOnClickListener(this);

        hour17=findViewById(R.id.hour17);
        hour17.setOnClickListener(this);

        hour18=findViewById(R.id.hour18);
        hour18.setOnClickListener(this);

        hour19=findViewById(R.id.hour19);
        hour19.setOnClickListener(this);

        hour20=findViewById(R.id.hour20);
        hour20.setOnClickListener(this);

        hour21=findViewById(R.id.hour21);
        hour21.setOnClickListener(this);

        hour22=findViewById(R.id.hour22);
        hour22.setOnClickListener(this);

        hour23=findViewById(R.id.hour23);
        hour23.setOnClickListener(this);

        hour24=findViewById(R.id.hour24);
        hour24.setOnClickListener(this);


        // Layout id rRcC lands at viewarray[R-1][C-1], so r1c1 is Monday's first hour and r24c7 is
        // Sunday's last hour.
        viewarray=new View[][]{
                {
                        test.findViewById(R.id.r1c1),
                        test.findViewById(R.id.r1c2),
                        test.findViewById(R.id.r1c3),
                        test.findViewById(R.id.r1c4),
                        test.findViewById(R.id.r1c5),
                        test.findViewById(R.id.r1c6),
                        test.findViewById(R.id.r1c7)

                },
                {
                        test.findViewById(R.id.r2c1),
                        test.findViewById(R.id.r2c2),
                        test.findViewById(R.id.r2c3),
                        test.findViewById(R.id.r2c4),
                        test.findViewById(R.id.r2c5),
                        test.findViewById(R.id.r2c6),
                        test.findViewById(R.id.r2c7)

                },

                {
                        test.findViewById(R.id.r3c1),
                        test.findViewById(R.id.r3c2),
                        test.findViewById(R.id.r3c3),
                        test.findViewById(R.id.r3c4),
                        test.findViewById(R.id.r3c5),
                        test.findViewById(R.id.r3c6),
                        test.findViewById(R.id.r3c7)

                },

                {
                        test.findViewById(R.id.r4c1),
                        test.findViewById(R.id.r4c2),
                        test.findViewById(R.id.r4c3),
                        test.findViewById(R.id.r4c4),
                        test.findViewById(R.id.r4c5),
                        test.findViewById(R.id.r4c6),
                        test.findViewById(R.id.r4c7)

                },

                {
                        test.findViewById(R.id.r5c1),
                        test.findViewById(R.id.r5c2),
                        test.findViewById(R.id.r5c3),
                        test.findViewById(R.id.r5c4),
                        test.findViewById(R.id.r5c5),
                        test.findViewById(R.id.r5c6),
                        test.findViewById(R.id.r5c7)

                },

                {
                        test.findViewById(R.id.r6c1),
                        test.findViewById(R.id.r6c2),
                        test.findViewById(R.id.r6c3),
                        test.findViewById(R.id.r6c4),
                        test.findViewById(R.id.r6c5),
                        test.findViewById(R.id.r6c6),
                        test.findViewById(R.id.r6c7)

                },

                {
                        test.findViewById(R.id.r7c1),
                        test.findViewById(R.id.r7c2),
                        test.findViewById(R.id.r7c3),
                        test.findViewById(R.id.r7c4),
                        test.findViewById(R.id.r7c5),
                        test.findViewById(R.id.r7c6),
                        test.findViewById(R.id.r7c7)

                },

                {
                        test.findViewById(R.id.r8c1),
                        test.findViewById(R.id.r8c2),
                        test.findViewById(R.id.r8c3),
                        test.findViewById(R.id.r8c4),
                        test.findViewById(R.id.r8c5),
                        test.findViewById(R.id.r8c6),
                        test.findViewById(R.id.r8c7)

                },

                {
                        test.findViewById(R.id.r9c1),
                        test.findViewById(R.id.r9c2),
                        test.findViewById(R.id.r9c3),
                        test.findViewById(R.id.r9c4),
                        test.findViewById(R.id.r9c5),
                        test.findViewById(R.id.r9c6),
                        test.findViewById(R.id.r9c7)

                },

                {
                        test.findViewById(R.id.r10c1),
                        test.findViewById(R.id.r10c2),
                        test.findViewById(R.id.r10c3),
                        test.findViewById(R.id.r10c4),
                        test.findViewById(R.id.r10c5),
                        test.findViewById(R.id.r10c6),
                        test.findViewById(R.id.r10c7)

                },

                {
                        test.findViewById(R.id.r11c1),
                        test.findViewById(R.id.r11c2),
                        test.findViewById(R.id.r11c3),
                        test.findViewById(R.id.r11c4),
                        test.findViewById(R.id.r11c5),
                        test.findViewById(R.id.r11c6),
                        test.findViewById(R.id.r11c7)

                },

                {
                        test.findViewById(R.id.r12c1),
                        test.findViewById(R.id.r12c2),
                        test.findViewById(R.id.r12c3),
                        test.findViewById(R.id.r12c4),
                        test.findViewById(R.id.r12c5),
                        test.findViewById(R.id.r12c6),
                        test.findViewById(R.id.r12c7)

                },

                {
                        test.findViewById(R.id.r13c1),
                        test.findViewById(R.id.r13c2),
                        test.findViewById(R.id.r13c3),
                        test.findViewById(R.id.r13c4),
                        test.findViewById(R.id.r13c5),
                        test.findViewById(R.id.r13c6),
                        test.findViewById(R.id.r13c7)

                },

                {
                        test.findViewById(R.id.r14c1),
                        test.findViewById(R.id.r14c2),
                        test.findViewById(R.id.r14c3),
                        test.findViewById(R.id.r14c4),
                        test.findViewById(R.id.r14c5),
                        test.findViewById(R.id.r14c6),
                        test.findViewById(R.id.r14c7)

                },

                {
                        test.findViewById(R.id.r15c1),
                        test.findViewById(R.id.r15c2),
                        test.findViewById(R.id.r15c3),
                        test.findViewById(R.id.r15c4),
                        test.findViewById(R.id.r15c5),
                        test.findViewById(R.id.r15c6),
                        test.findViewById(R.id.r15c7)

                },

                {
                        test.findViewById(R.id.r16c1),
                        test.findViewById(R.id.r16c2),
                        test.findViewById(R.id.r16c3),
                        test.findViewById(R.id.r16c4),
                        test.findViewById(R.id.r16c5),
                        test.findViewById(R.id.r16c6),
                        test.findViewById(R.id.r16c7)

                },

                {
                        test.findViewById(R.id.r17c1),
                        test.findViewById(R.id.r17c2),
                        test.findViewById(R.id.r17c3),
                        test.findViewById(R.id.r17c4),
                        test.findViewById(R.id.r17c5),
                        test.findViewById(R.id.r17c6),
                        test.findViewById(R.id.r17c7)

                },

                {
                        test.findViewById(R.id.r18c1),
                        test.findViewById(R.id.r18c2),
                        test.findViewById(R.id.r18c3),
                        test.findViewById(R.id.r18c4),
                        test.findViewById(R.id.r18c5),
                        test.findViewById(R.id.r18c6),
                        test.findViewById(R.id.r18c7)

                },

                {
                        test.findViewById(R.id.r19c1),
                        test.findViewById(R.id.r19c2),
                        test.findViewById(R.id.r19c3),
                        test.findViewById(R.id.r19c4),
                        test.findViewById(R.id.r19c5),
                        test.findViewById(R.id.r19c6),
                        test.findViewById(R.id.r19c7)

                },
                {
                        test.findViewById(R.id.r20c1),
                        test.findViewById(R.id.r20c2),
                        test.findViewById(R.id.r20c3),
                        test.findViewById(R.id.r20c4),
                        test.findViewById(R.id.r20c5),
                        test.findViewById(R.id.r20c6),
                        test.findViewById(R.id.r20c7)

                },

                {
                        test.findViewById(R.id.r21c1),
                        test.findViewById(R.id.r21c2),
                        test.findViewById(R.id.r21c3),
                        test.findViewById(R.id.r21c4),
                        test.findViewById(R.id.r21c5),
                        test.findViewById(R.id.r21c6),
                        test.findViewById(R.id.r21c7)

                },

                {
                        test.findViewById(R.id.r22c1),
                        test.findViewById(R.id.r22c2),
                        test.findViewById(R.id.r22c3),
                        test.findViewById(R.id.r22c4),
                        test.findViewById(R.id.r22c5),
                        test.findViewById(R.id.r22c6),
                        test.findViewById(R.id.r22c7)

                },

                {
                        test.findViewById(R.id.r23c1),
                        test.findViewById(R.id.r23c2),
                        test.findViewById(R.id.r23c3),
                        test.findViewById(R.id.r23c4),
                        test.findViewById(R.id.r23c5),
                        test.findViewById(R.id.r23c6),
                        test.findViewById(R.id.r23c7)

                },

                {
                        test.findViewById(R.id.r24c1),
                        test.findViewById(R.id.r24c2),
                        test.findViewById(R.id.r24c3),
                        test.findViewById(R.id.r24c4),
                        test.findViewById(R.id.r24c5),
                        test.findViewById(R.id.r24c6),
                        test.findViewById(R.id.r24c7)

                }
        };

        // Each cell is tagged "row,column" and cycles through the modes 0, 1, 2 when tapped
        for(int i=0;i<viewarray.length;i++){
            for(int j=0;j<viewarray[i].length;j++){
                // The tag carries the cell's own indexes, so one listener body can find the cell's
                // slot in changearray by parsing "row,column" back into two ints.
                viewarray[i][j].setTag(i+","+j);
                viewarray[i][j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String positon[]=v.getTag().toString().split(",");

                            // Cycles the mode by one step: "0" becomes "1", "1" becomes "2", and
                            // "2" becomes (2+1)%3 = 0. A cell that is still null because its day
                            // has not been read makes Integer.parseInt throw
                            // NumberFormatException; the catch swallows it, so the tap does
                            // nothing.
                            changearray[Integer.parseInt(positon[0])][Integer.parseInt(positon[1])]=String.valueOf((Integer.parseInt(changearray[Integer.parseInt(positon[0])][Integer.parseInt(positon[1])])+1)%3);
                            changeview();
                        }catch (NumberFormatException Ex){

                        }

                    }
                });
            }
        }

    }

    /**
     * Splits on spaces and keeps the first part plus the hours and minutes of the second part. A
     * time part "08:05:30" becomes "08:05". The input needs at least one space with a colon after
     * it, or the array indexing throws.
     */
    private String changeDateTime(String string) {
        String[] datetime=string.split(" ");
        String time[]=datetime[1].split(":");
        return datetime[0]+" "+time[0]+":"+time[1];
    }

    @Override
    protected void onPause() {
        // Edits are written back whenever the activity leaves the foreground, including after the
        // back button calls finish. This path shows no progress dialog and no error toast.
        saveTimetableToControllerwithoutProgress();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    /**
     * The ZoomView.ZoomViewListener callbacks take no action in this activity.
     */
    @Override
    public void onZoomStarted(float zoomFactor, float fx, float fy) {

    }

    @Override
    public void onZooming(float zoomFactor, float fx, float fy) {

    }

    @Override
    public void onZoomEnded(float zoomFactor, float fx, float fy) {

    }

    @Override
    public void onClick(View v) {

        // Views are matched by reference, so a branch fires only for the exact view object stored
        // in init.
        if(v==back){
            // Leaving still saves: finish leads to onPause, which writes any edits not yet saved.
            finish();
        }else if(v==save){
            saveTimetableToController();
        }else if(v==first){
            // Fills the whole grid with one mode: first sets "1" (red), second sets "2" (blue) and
            // third sets "0" (green).
            completeChange("1");

        }else if(v==second){
            completeChange("2");
        }else if(v==third){
            completeChange("0");
        }else if(v==four){
            revert();
        }else if(v==mondayTab){
            // Each day tab steps one column through the mode cycle; Monday is column 0 and Sunday
            // is column 6.
            changecolumnclolor(0);
        }else if(v==tuesdayTab){
            changecolumnclolor(1);
        }else if(v==wednesdayTab){
            changecolumnclolor(2);
        }else if(v==thursdayTab){
            changecolumnclolor(3);
        }else if(v==fridayTab){
            changecolumnclolor(4);
        }else if(v==saturdayTab){
            changecolumnclolor(5);
        }else if(v==sundayTab){
            changecolumnclolor(6);
        }else if(v==hour1){
            // Each hour label steps one row through the mode cycle; hour1 is row 0 and hour24 is
            // row 23.
            changeRowColor(0);
        }else if(v==hour2){
            changeRowColor(1);
        }else if(v==hour3){
            changeRowColor(2);
        }else if(v==hour4){
            changeRowColor(3);
        }else if(v==hour5){
            changeRowColor(4);
        }else if(v==hour6){
            changeRowColor(5);
        }else if(v==hour7){
            changeRowColor(6);
        }else if(v==hour8){
            changeRowColor(7);
        }else if(v==hour9){
            changeRowColor(8);
        }else if(v==hour10){
            changeRowColor(9);
        }else if(v==hour11){
            changeRowColor(10);
        }else if(v==hour12){
            changeRowColor(11);
        }else if(v==hour13){
            changeRowColor(12);
        }else if(v==hour14){
            changeRowColor(13);
        }else if(v==hour15){
            changeRowColor(14);
        }else if(v==hour16){
            changeRowColor(15);
        }else if(v==hour17){
            changeRowColor(16);
        }else if(v==hour18){
            changeRowColor(17);
        }else if(v==hour19){
            changeRowColor(18);
        }else if(v==hour20){
            changeRowColor(19);
        }else if(v==hour21){
            changeRowColor(20);
        }else if(v==hour22){
            changeRowColor(21);
        }else if(v==hour23){
            changeRowColor(22);
        }else if(v==hour24){
            changeRowColor(23);
        }
    }

    /**
     * Advances every hour of day column i by one step with the same (x+1)%3 rule as a cell tap.
     * The grid is repainted once, after the whole column has changed.
     */
    private void changecolumnclolor(int i) {
        for(int j=0;j<changearray.length;j++){
            // As with a single-cell tap, an hour that does not hold a digit yet is left alone.
            try {
                changearray[j][i]=String.valueOf((Integer.parseInt(changearray[j][i])+1)%3);
            }catch (NumberFormatException Ex){
            }
        }
        changeview();
    }

    /**
     * Cells in a row that hold different modes keep their differences: a row with "0" and "2"
     * becomes "1" and "0".
     */
    private void changeRowColor(int i) {

        for(int j=0;j<changearray[i].length;j++){
            // Same cycle as a cell tap, applied to all seven days of one hour; a cell that does
            // not hold a digit yet is left alone.
            try {
                changearray[i][j]=String.valueOf((Integer.parseInt(changearray[i][j])+1)%3);
            }catch (NumberFormatException Ex){
            }
        }
        changeview();
    }

    /**
     * Copies the baseline back one cell at a time, so the two arrays stay separate objects and
     * later edits do not reach originalarray. Days never read stay null.
     */
    private void revert() {
        for(int i=0;i<originalarray.length;i++){
            for(int j=0;j<originalarray[i].length;j++){
                changearray[i][j]=originalarray[i][j];

            }
        }
        changeview();
    }

    /**
     * Every cell gets the same String object. Later edits store a new string in the cell instead
     * of changing this one, so the cells remain independent. This also puts a digit into cells
     * whose day was never read.
     */
    private void completeChange(String to) {
        for(int i=0;i<changearray.length;i++){
            for(int j=0;j<changearray[i].length;j++){
                changearray[i][j]=to;

            }
        }
        changeview();
    }

    /**
     * Builds one string per day by reading column i down all 24 rows, so position k of the string
     * is hour row k. Example: Monday all "0" except row 6 set to "1" gives
     * "000000100000000000000000". Once any cell differs, all seven days are sent, not only the
     * changed ones.
     */
    private void saveTimetableToController() {

        // deepEquals compares cell by cell, nulls included, so an untouched grid sends nothing.
        boolean equal = Arrays.deepEquals(originalarray,changearray);
        if (!equal){

           // i is the day column, 0 for Monday through 6 for Sunday, the numbering changevalue
           // expects.
           for(int i= 0;i<=6;i++){
               String value="";
               for(int j=0;j<changearray.length;j++){
                   value=value+changearray[j][i];
               }
               changevalue(i,value);
            }
            // What was sent is the new baseline for revert() and for the next save.
            for(int j=0;j<changearray.length;j++){
                // Each row is cloned so originalarray does not share row arrays with changearray.
                // If they shared rows, later edits would change both arrays, and the next
                // comparison would find them equal and skip the save.
                originalarray[j]=changearray[j].clone();
            }

        }
    }

    /**
     * Same as saveTimetableToController but writes through changevaluewithoutprogress; onPause
     * uses it so that nothing is shown while the activity is leaving.
     */
    private void saveTimetableToControllerwithoutProgress() {

        boolean equal = Arrays.deepEquals(originalarray,changearray);
        if (!equal){

            for(int i= 0;i<=6;i++){
                String value="";
                for(int j=0;j<changearray.length;j++){
                    value=value+changearray[j][i];
                }
                changevaluewithoutprogress(i,value);
            }
            // The baseline moves forward as soon as the writes are queued.
            // requestSetwithoutProgress reports nothing back, so a failed write is not retried
            // later.
            for(int j=0;j<changearray.length;j++){
                originalarray[j]=changearray[j].clone();
            }

        }
    }

    /**
     * Maps a day column to its controller key, 0 for Monday through 6 for Sunday, and queues a
     * write that shows a progress dialog and a toast on failure. An index outside 0 to 6 sends
     * nothing.
     */
    private void changevalue(int i,String key) {
        if(i==0){
            new requestSet().execute("boiler.monday_24",key );
        }else if(i==1){
            new requestSet().execute("boiler.tuesday_24",key);
        }else if(i==2){
            new requestSet().execute("boiler.wednesday_24",key);
        }else if(i==3){
            new requestSet().execute("boiler.thursday_24",key);
        }else if(i==4){
            new requestSet().execute("boiler.friday_24",key);
        }else if(i==5){
            new requestSet().execute("boiler.saturday_24",key);
        }else if(i==6){
            new requestSet().execute("boiler.sunday_24",key);
        }
    }

    /**
     * Uses the same column-to-key mapping as changevalue, but queues a write that shows no dialog
     * and ignores the controller's answer.
     */
    private void changevaluewithoutprogress(int i,String key) {
        if(i==0){
            new requestSetwithoutProgress().execute("boiler.monday_24",key );
        }else if(i==1){
            new requestSetwithoutProgress().execute("boiler.tuesday_24",key);
        }else if(i==2){
            new requestSetwithoutProgress().execute("boiler.wednesday_24",key);
        }else if(i==3){
            new requestSetwithoutProgress().execute("boiler.thursday_24",key);
        }else if(i==4){
            new requestSetwithoutProgress().execute("boiler.friday_24",key);
        }else if(i==5){
            new requestSetwithoutProgress().execute("boiler.saturday_24",key);
        }else if(i==6){
            new requestSetwithoutProgress().execute("boiler.sunday_24",key);
        }
    }


        /**
         * The working copy that every tap and button edits and that changeview paints, in the same
         * [hour][day] layout as originalarray. Apart from the reads, completeChange is the only
         * method that puts a digit into a cell that is still null.
         */
        String[][] changearray=new String[24][7];
    /**
     * Repaints all 168 cells from changearray. Callers change the array first and then call this
     * once.
     */
    private void changeview() {

        for(int i=0;i<changearray.length;i++){
            for(int j=0;j<changearray[i].length;j++){
                // Mode-to-colour mapping: "0" is green, "1" is red and "2" is blue. Any other
                // content, or a cell whose day was not read, leaves the cell's background as it
                // was.
                if("0".equalsIgnoreCase(changearray[i][j])){
                    viewarray[i][j].setBackgroundColor(flamecolor);
                }else if("1".equalsIgnoreCase(changearray[i][j])){
                    viewarray[i][j].setBackgroundColor(powerColour);
                }else if("2".equalsIgnoreCase(changearray[i][j])){
                    viewarray[i][j].setBackgroundColor(thermometercolor);
                }
            }
        }

    }


    /**
     * Reads one day from the controller; urls[0] is the full key. The map entry named after the
     * day fills that day's column in both arrays, one character per hour row. Only the Sunday
     * branch repaints, and it posts changeview to the UI thread because doInBackground runs off
     * it.
     */
    class getValue extends AsyncTask<String, Boolean, Map<String, String>> {
        private Exception exception;
        KProgressHUD progressHUD;


        protected void onPreExecute() {
            // Each of the seven reads opens its own progress dialog. doInBackground closes it
            // after a successful read and in each catch.
            progressHUD = Utils.startprogress(TimeTable.this);
            super.onPreExecute();
        }

        @Override
        protected Map<String, String> doInBackground(String... urls) {


            try {


                Map<String, String> hashMap = ControllerConnection.getInstance().requestRead(urls[0]);
                if(hashMap!=null){
                // The key is matched with contains, so "boiler.monday_24" picks this branch. The
                // map entry is looked up by the day name without the "boiler." prefix.
                if(urls[0].contains("monday_24")){
                    monday=hashMap.get("monday_24");
                    char[] charArray=monday.toCharArray();

                    // Character i goes to hour row i of column 0. A 24-character string fills rows
                    // 0 to 23; a shorter one leaves the remaining rows as they were.
                    for(int i=0;i<charArray.length;i++){
                        originalarray[i][0]=String.valueOf(charArray[i]);
                        changearray[i][0]=String.valueOf(charArray[i]);
                    }
                }else if(urls[0].contains("tuesday_24")){
                    tuesday=hashMap.get("tuesday_24");
                    char[] charArray=tuesday.toCharArray();
                    for(int i=0;i<charArray.length;i++){
                        originalarray[i][1]=String.valueOf(charArray[i]);
                        changearray[i][1]=String.valueOf(charArray[i]);
                    }
                }else if(urls[0].contains("wednesday_24")){
                    wednesday=hashMap.get("wednesday_24");
                    char[] charArray=wednesday.toCharArray();
                    for(int i=0;i<charArray.length;i++){
                        originalarray[i][2]=String.valueOf(charArray[i]);
                        changearray[i][2]=String.valueOf(charArray[i]);
                    }
                }else if(urls[0].contains("thursday_24")){
                    thursday=hashMap.get("thursday_24");
                    char[] charArray=thursday.toCharArray();
                    for(int i=0;i<charArray.length;i++){
                        originalarray[i][3]=String.valueOf(charArray[i]);
                        changearray[i][3]=String.valueOf(charArray[i]);
                    }
                }else if(urls[0].contains("friday_24")){
                    friday=hashMap.get("friday_24");
                    char[] charArray=friday.toCharArray();
                    for(int i=0;i<charArray.length;i++){
                        originalarray[i][4]=String.valueOf(charArray[i]);
                        changearray[i][4]=String.valueOf(charArray[i]);
                    }
                }else if(urls[0].contains("saturday_24")){
                    saturday=hashMap.get("saturday_24");
                    char[] charArray=saturday.toCharArray();
                    for(int i=0;i<charArray.length;i++){
                        originalarray[i][5]=String.valueOf(charArray[i]);
                        changearray[i][5]=String.valueOf(charArray[i]);
                    }
                }else if(urls[0].contains("sunday_24")){
                    sunday=hashMap.get("sunday_24");
                    char[] charArray=sunday.toCharArray();
                    for(int i=0;i<charArray.length;i++){
                        originalarray[i][6]=String.valueOf(charArray[i]);
                        changearray[i][6]=String.valueOf(charArray[i]);
                    }

                    // Views may only be changed on the main thread, so the repaint is handed to
                    // runOnUiThread instead of being run here.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            changeview();
                        }
                    });
                }


            } progressHUD.dismiss();
            return hashMap;
        } catch (ParseException e) {
            e.printStackTrace();
            progressHUD.dismiss();

            publishProgress(false);

        } catch (IOException e) {
            e.printStackTrace();
            progressHUD.dismiss();

            publishProgress(false);
        }

        // After a ParseException or IOException the task returns null, and the arrays keep
        // whatever they held before.
        return null;
    }


        /**
         * Nothing is left to do here: the arrays, the repaint and the dialog are all handled in
         * doInBackground.
         */
        protected void onPostExecute(Map<String, String> feed) {


    }
}
    /**
     * Writes one day string. urls[0] is the controller key and urls[1] is the 24-character value.
     * A write that throws or that the controller refuses reports false, and the user is told.
     */
    class requestSet extends AsyncTask<String, Void, Boolean> {
        private Exception exception;
        KProgressHUD progressHUD;


        protected void onPreExecute() {
            progressHUD = Utils.startprogress(TimeTable.this);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... urls) {

            try {

                // The controller's answer becomes the task result, so onPostExecute can warn when
                // the controller refused the write.
                boolean saved = ControllerConnection.getInstance().requestSet(urls[0], urls[1]);
                progressHUD.dismiss();
                return saved;
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only after an exception; returning false makes onPostExecute show the save
            // error toast.
            progressHUD.dismiss();
            return false;
        }

        protected void onPostExecute(Boolean feed) {
            if (!feed) {
                Toast.makeText(TimeTable.this, Language.getInstacnce().getlang("save_error"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes one day like requestSet but shows nothing. It opens no progress dialog, drops the
     * controller's answer and returns true even after an exception, so onPostExecute has nothing
     * to report.
     */
    class requestSetwithoutProgress extends AsyncTask<String, Void, Boolean> {
        private Exception exception;
        KProgressHUD progressHUD;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... urls) {

            try {
                ControllerConnection.getInstance().requestSet(urls[0], urls[1]);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }

        protected void onPostExecute(Boolean feed) {

        }
    }
}
