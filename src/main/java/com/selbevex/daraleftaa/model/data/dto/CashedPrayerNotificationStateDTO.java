/*
 * Wraps one public Integer list, mBlockedPrayerTimes, initialised to an empty ArrayList.
 */
package com.selbevex.daraleftaa.model.data.dto;

import java.util.ArrayList;
import java.util.List;

public class CashedPrayerNotificationStateDTO {

    public List<Integer> mBlockedPrayerTimes = new ArrayList<>();
}
