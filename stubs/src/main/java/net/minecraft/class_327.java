package net.minecraft;

// Stand-in for Minecraft's text renderer; the draw context prints the text it is handed.
public class class_327 {
}
