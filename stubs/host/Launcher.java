// The stand-in host's launcher: loads the mods as Forge does, opens each container type by a chest as a client does, and prints what it saw.
package host;

import java.util.LinkedHashMap;
import java.util.Map;

import org.objectweb.asm.Type;

import com.mojang.blaze3d.matrix.MatrixStack;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class Launcher {
	public static final PlayerEntity clientPlayer = new PlayerEntity(new World(true));
	private static Map<String, Object> mods;

	public static synchronized Map<String, Object> load() throws ReflectiveOperationException {
		if (mods == null) {
			mods = new LinkedHashMap<>();
			for (ModFileScanData scanData : ModList.get().getAllScanData())
				for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations())
					if (annotation.getAnnotationType().equals(Type.getType(Mod.class))) {
						String modId = (String) annotation.getAnnotationData().get("value");
						IEventBus modEventBus = FMLJavaModLoadingContext.activate(modId).getModEventBus();
						mods.put(modId, Class.forName(annotation.getClassType().getClassName()).getConstructor().newInstance());
						// Only the item and container registry events are posted, each right after
						// its mod is built; Forge fires a Register event for every registry, and
						// only after all mods are constructed.
						modEventBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
						modEventBus.post(new RegistryEvent.Register<>(ForgeRegistries.CONTAINERS));
					}
			DeferredWorkQueue.work.forEach(Runnable::run);
		}
		return mods;
	}

	public static ItemStackHandler chest(World world, BlockPos pos, ItemStack... stacks) {
		ItemStackHandler handler = new ItemStackHandler(109);
		for (int i = 0; i < stacks.length; i++)
			handler.setStackInSlot(i, stacks[i]);
		world.func_175690_a(pos, new TileEntity() {
			@Override
			public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
				return offering(handler).getCapability(cap, side);
			}
		});
		return handler;
	}

	public static ICapabilityProvider offering(IItemHandler handler) {
		return new ICapabilityProvider() {
			@Override
			public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
				return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? LazyOptional.of(() -> handler).cast() : LazyOptional.empty();
			}
		};
	}

	@SuppressWarnings("unchecked")
	public static <T extends Container> ContainerScreen<T> open(ContainerType<T> type, PacketBuffer extraData) {
		ContainerScreen<T> screen = ((ScreenManager.IScreenFactory<T, ?>) ScreenManager.factories.get(type))
				.create(type.create(1, clientPlayer.field_71071_by, extraData), clientPlayer.field_71071_by, () -> "");
		screen.func_231158_b_(Minecraft.func_71410_x(), 427, 240);
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
		return screen;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		System.out.println("mods: " + load().keySet());
		for (Item item : ForgeRegistries.ITEMS.getValues())
			System.out.println("item " + item.getRegistryName() + " in tab " + item.func_77640_w().func_200300_c() + ", whose icon is "
					+ item.func_77640_w().func_78016_d().func_77973_b().getRegistryName());
		Item item = ForgeRegistries.ITEMS.getValues().iterator().next();
		BlockPos pos = new BlockPos(0, 64, 0);
		chest(clientPlayer.field_70170_p, pos, new ItemStack(item, 64), new ItemStack(item, 12));
		for (ContainerType<?> type : ForgeRegistries.CONTAINERS.getValues()) {
			ContainerScreen<?> screen = open(type, new PacketBuffer(Unpooled.buffer()).func_179255_a(pos));
			System.out.println("container type " + type.getRegistryName() + ": " + screen.getClass().getName() + ", " + screen.field_146999_f + " x "
					+ screen.field_147000_g + ", " + screen.field_147002_h.field_75151_b.size() + " slots");
			for (int i = 0; i < 3; i++)
				System.out.println("  chest slot " + i + ": " + screen.field_147002_h.field_75151_b.get(i).func_75211_c().func_190916_E());
		}
	}
}
