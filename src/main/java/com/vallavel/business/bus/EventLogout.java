package com.vallavel.business.bus;

/**
 * Posted when the user signs out.
 */
public class EventLogout {
}
