// Game stand-in for this build.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
