// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraft.client;

/** A named key binding; presses (Minecraft.pressKey on a registered mapping) queue clicks that consumeClick takes one at a time. */
public class KeyMapping
{
    private final String name;
    final int key;
    private int clicks;

    public KeyMapping(String name, int key, String category)
    {
        this.name = name;
        this.key = key;
    }

    public String m_90860_()
    {
        return this.name;
    }

    void click()
    {
        this.clicks++;
    }

    public boolean m_90859_()
    {
        if(this.clicks == 0)
            return false;
        this.clicks--;
        return true;
    }
}
