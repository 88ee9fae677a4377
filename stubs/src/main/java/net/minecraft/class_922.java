package net.minecraft;

// Stand-in for Minecraft's LivingEntityRenderer, the mixin's target; the game applies the mixin.
public abstract class class_922 {
}
