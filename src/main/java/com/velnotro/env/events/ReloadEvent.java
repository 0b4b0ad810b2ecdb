package com.velnotro.env.events;

/**
 * Posted to make the hot destination list load its data again.
 */
public class ReloadEvent {

}
