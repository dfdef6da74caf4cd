// Game stand-in for this build.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND }
