// Game stand-in for this build.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientTickEvent extends Event {
    public static final class Post extends ClientTickEvent {}
}
