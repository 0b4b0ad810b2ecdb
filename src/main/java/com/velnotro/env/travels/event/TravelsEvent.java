/*
 * Event object holding one flag, isUpdate, false unless the sender sets it.
 */
package com.velnotro.env.travels.event;

public class TravelsEvent {
    public boolean isUpdate = false;
}
