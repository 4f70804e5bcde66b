// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.world;

public enum InteractionResult
{
    SUCCESS, CONSUME, PASS, FAIL;

    /** sidedSuccess: SUCCESS on the client, CONSUME on the server. */
    public static InteractionResult m_19078_(boolean client) { return client ? SUCCESS : CONSUME; }

    /** consumesAction */
    public boolean m_19077_() { return this == SUCCESS || this == CONSUME; }
}
