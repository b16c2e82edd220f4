/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.selbevex.daraleftaa.model.data;

public class ScheduledNotificationDTO {
}
