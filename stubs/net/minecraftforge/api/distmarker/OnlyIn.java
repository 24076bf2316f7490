// Stand-in of Forge's OnlyIn: the stand-in runs as a client and keeps all.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
