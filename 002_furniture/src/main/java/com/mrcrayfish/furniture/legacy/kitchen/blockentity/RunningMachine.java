/*
 * Shared by the microwave and oven, each answering from its cooking state.
 */
package com.mrcrayfish.furniture.legacy.kitchen.blockentity;

/**
 * Implemented by machines that can report whether they are currently running.
 */
public interface RunningMachine
{
    boolean isRunning();
}
