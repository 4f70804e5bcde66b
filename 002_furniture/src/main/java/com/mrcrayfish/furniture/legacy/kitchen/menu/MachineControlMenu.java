/*
 * Lets code that holds only a menu start or stop the machine behind it.
 */
package com.mrcrayfish.furniture.legacy.kitchen.menu;

public interface MachineControlMenu
{
    void startMachine();

    void stopMachine();
}
