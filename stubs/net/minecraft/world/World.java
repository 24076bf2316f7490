// Stand-in of Minecraft's World: height 0..255, all of it loaded.
package net.minecraft.world;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * Keeps entities by id and tile entities by position in maps; a position counts as loaded on
 * height alone, with no chunk lookup.
 */
public class World {
	private final boolean remote;
	public final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

	public World(boolean remote) {
		this.remote = remote;
	}

	public boolean func_201670_d() {
		return remote;
	}

	public boolean func_175667_e(BlockPos pos) {
		return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256;
	}

	public void func_217376_c(Entity entity) {
		entities.put(entity.func_145782_y(), entity);
	}

	public Entity func_73045_a(int id) {
		return entities.get(id);
	}

	public void func_175690_a(BlockPos pos, TileEntity tileEntity) {
		tileEntities.put(pos, tileEntity);
	}

	public TileEntity func_175625_s(BlockPos pos) {
		return tileEntities.get(pos);
	}
}
