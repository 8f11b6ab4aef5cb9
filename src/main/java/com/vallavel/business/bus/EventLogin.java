package com.vallavel.business.bus;

/**
 * Posted when a user signs in.
 */
public class EventLogin {
}
