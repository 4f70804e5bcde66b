// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus
{
    private record Listener(Object owner, Method method, Class<?> type) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target)
    {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        boolean found = false;
        for(Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass())
        {
            for(Method m : c.getDeclaredMethods())
            {
                if(!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass)
                    continue;
                if(m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
                m.setAccessible(true);
                this.listeners.add(new Listener(isClass ? null : target, m, m.getParameterTypes()[0]));
                found = true;
            }
        }
        if(!found)
            throw new IllegalArgumentException(type.getName() + " has no " + (isClass ? "static" : "instance") + " @SubscribeEvent methods");
    }

    /**
     * Every matching listener is called in registration order, even after one cancels the event,
     * unlike Forge, which orders listeners by priority and skips a canceled event for listeners
     * not marked to receive canceled ones.
     */
    @Override
    public boolean post(Event event)
    {
        for(Listener l : List.copyOf(this.listeners))
        {
            if(!l.type.isInstance(event))
                continue;
            try
            {
                l.method.invoke(l.owner, event);
            }
            catch(InvocationTargetException e)
            {
                Throwable t = e.getCause();
                if(t instanceof RuntimeException r) throw r;
                if(t instanceof Error r) throw r;
                throw new RuntimeException(t);
            }
            catch(IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }

    public int listenerCount() { return this.listeners.size(); }

    /** Drops every listener (a new load). */
    public void clear() { this.listeners.clear(); }
}
