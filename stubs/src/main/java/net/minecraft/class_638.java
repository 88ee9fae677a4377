package net.minecraft;

// Stand-in for Minecraft's client world; only its presence is read.
public class class_638 {
}
