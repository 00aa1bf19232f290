/*
 * Construction parses both bounds and throws IllegalArgumentException if either is malformed;
 * show() opens the date dialog, then showTime() opens a 24-hour time dialog and clamps the
 * combined result before passing it on. For example, with a start bound of 9-30 on a day, choosing
 * 8:00 that day returns 09:30.
 */
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for TimeSelector (org.feezu.liuli.timeselector). show() asks for a date and then a time
 * with the platform pickers, keeps the result between the two bounds given as "yyyy-M-d HH:mm", and
 * hands it to the ResultHandler as "yyyy-MM-dd HH:mm".
 */
public class TimeSelector {

    private static final String BOUND_FORMAT = "yyyy-M-d HH:mm";
    private static final String RESULT_FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        start.setTime(parse(startDate));
        end.setTime(parse(endDate));
    }

    public void show() {
        final Calendar chosen = Calendar.getInstance();
        clamp(chosen);
        DatePickerDialog dateDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                chosen.set(year, month, dayOfMonth);
                showTime(chosen);
            }
        }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        // The date limits are whole days; the time is kept within the bounds after it is chosen.
        Calendar firstDay = (Calendar) start.clone();
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        dateDialog.getDatePicker().setMinDate(firstDay.getTimeInMillis());
        dateDialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dateDialog.show();
    }

    private void showTime(final Calendar chosen) {
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                chosen.set(Calendar.HOUR_OF_DAY, hourOfDay);
                chosen.set(Calendar.MINUTE, minute);
                clamp(chosen);
                handler.handle(new SimpleDateFormat(RESULT_FORMAT, Locale.getDefault()).format(chosen.getTime()));
            }
        }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true).show();
    }

    private void clamp(Calendar time) {
        if (time.before(start)) {
            time.setTime(start.getTime());
        } else if (time.after(end)) {
            time.setTime(end.getTime());
        }
    }

    private static Date parse(String date) {
        try {
            return new SimpleDateFormat(BOUND_FORMAT, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad time bound: " + date, e);
        }
    }

    /**
     * Receives the chosen time as "yyyy-MM-dd HH:mm".
     */
    public interface ResultHandler {
        void handle(String time);
    }
}
