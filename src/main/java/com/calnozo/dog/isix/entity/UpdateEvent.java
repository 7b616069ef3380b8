package com.calnozo.dog.isix.entity;

/**
 * EventBus payload posted after a to-do or a bill changes.
 */
public class UpdateEvent {
}
