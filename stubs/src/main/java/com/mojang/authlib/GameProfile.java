// Game stand-in for this build.
package com.mojang.authlib;

public record GameProfile(String name) {
}
