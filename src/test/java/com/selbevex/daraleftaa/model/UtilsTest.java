/*
 * Tests of the utils helpers. CVUtil.ReflectToContentValues maps fields by their SerializedName,
 * skips static fields, keeps a null value under its key and stores numbers as strings. AppUtils
 * reads picker times in 12-hour form and joins the date of one value with the time of day of
 * another.
 */
package com.selbevex.daraleftaa.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.CVUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The date, time and row helpers of utils. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Two annotated instance fields and one static field; only the two instance fields may become
     * columns.
     */
    static class Row {
        static final long serialVersionUID = 1L;
        @SerializedName("Title")
        String title;
        @SerializedName("LangID")
        int langId = 2;
    }

    @Test
    public void rowColumnsUseTheSerializedNamesAndSkipStaticFields() {
        ContentValues cv = CVUtil.ReflectToContentValues(new Row());
        assertEquals(2, cv.size());
        assertTrue(cv.containsKey("Title"));
        assertNull(cv.get("Title"));
        assertEquals("2", cv.get("LangID"));
        assertFalse(cv.containsKey("serialVersionUID"));
    }

    @Test
    public void pickerTimesKeepTheAfternoonAndDatesTakeTheirTimeOfDay() throws Exception {
        Calendar c = Calendar.getInstance();
        // 14:05 is formatted in 12-hour form with an AM/PM marker and parsed back; hour 14 shows
        // the PM marker was kept.
        c.setTime(AppUtils.getTimeForPickirs(new SimpleDateFormat("hh:mm a").format(new SimpleDateFormat("HH:mm").parse("14:05"))));
        assertEquals(14, c.get(Calendar.HOUR_OF_DAY));
        // The date comes from the first argument and the time of day, 14:30, from the second.
        assertEquals("2024-03-10T14:30:00", AppUtils.format(AppUtils.getDateFromDateTime("2024-03-10T00:00:00", "2023-01-01T14:30:00")));
    }
}
