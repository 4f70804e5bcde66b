package com.mrcrayfish.furniture;

import java.io.File;
import java.net.URISyntaxException;

import standin.Game;

/** Boots the mod from its own classes on the stand-in host, as the game loads it, and starts a new session with a client. */
public final class Boot
{
    public static Game game()
    {
        try
        {
            return Game.boot(new File(FurnitureMod.class.getProtectionDomain().getCodeSource().getLocation().toURI()), true);
        }
        catch(URISyntaxException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
