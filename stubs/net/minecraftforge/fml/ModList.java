// Stand-in of Forge's ModList: a mod file is a class-path root holding META-INF/mods.toml.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Scan data comes from each class-path root holding mods.toml, gathered once at class load.
 */
public class ModList {
	private static final ModList instance = new ModList();
	private final List<ModFileScanData> scanData = new ArrayList<>();

	private ModList() {
		try {
			for (URL modFile : Collections.list(ModList.class.getClassLoader().getResources("META-INF/mods.toml")))
				scanData.add(new ModFileScanData(modFile.toString().replace("META-INF/mods.toml", "")));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static ModList get() {
		return instance;
	}

	public List<ModFileScanData> getAllScanData() {
		return scanData;
	}
}
