// Plain stand-in for the Minecraft 1.12.2 / Forge host, written for this project; not the host's code.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;

/** Finds the static @SubscribeEvent methods of a class and calls them with matching events. */
public class EventBus
{
    private final List<Method> handlers = new ArrayList<>();

    public void register(Class<?> subscriber)
    {
        for(Method m : subscriber.getDeclaredMethods())
        {
            if(!m.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(m.getModifiers()))
                continue;
            if(m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            m.setAccessible(true);
            handlers.add(m);
        }
    }

    /** Calls every handler whose parameter takes this event; returns how many were called. */
    public int post(Event event)
    {
        int called = 0;
        for(Method h : handlers)
        {
            if(!h.getParameterTypes()[0].isInstance(event))
                continue;
            Type param = h.getGenericParameterTypes()[0];
            if(event instanceof RegistryEvent<?> e && param instanceof ParameterizedType p && p.getActualTypeArguments()[0] instanceof Class<?> c && c != e.getGenericType())
                continue;
            try
            {
                h.invoke(null, event);
            }
            catch(ReflectiveOperationException ex)
            {
                throw new RuntimeException("Handler " + h + " failed on " + event, ex.getCause() != null ? ex.getCause() : ex);
            }
            called++;
        }
        return called;
    }
}
