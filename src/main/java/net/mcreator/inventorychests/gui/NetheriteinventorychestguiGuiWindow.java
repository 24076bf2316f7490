/*
 * Client screen for the chest container; it fixes its size at 324 by 199 px and, for the
 * background, passes one texture to the texture manager and draws it over the whole window.
 */
package net.mcreator.inventorychests.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Its slots reach x 314 and y 189, and the window keeps a 10 px margin.
 */
@OnlyIn(Dist.CLIENT)
public class NetheriteinventorychestguiGuiWindow extends ContainerScreen<NetheriteinventorychestguiGui.GuiContainerMod> {
	private static final ResourceLocation texture = new ResourceLocation("inventory_chests:textures/netheriteinventorychestgui.png");

	public NetheriteinventorychestguiGuiWindow(NetheriteinventorychestguiGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.field_146999_f = 324;
		this.field_147000_g = 199;
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		this.field_230706_i_.func_110434_K().func_110577_a(texture);
		// The texture size passed equals the drawn size, so the whole image spans the window from
		// its corner. On a 427 by 240 screen that corner is (51, 20), half the leftover space each
		// way.
		func_238463_a_(ms, this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
	}
}
