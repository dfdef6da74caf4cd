// Stand-in of the game for this build.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {}
