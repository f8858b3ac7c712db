/*
 * Checks the mod's client renderer registration and that every lotw id written in the main sources
 * names a registered item, a block tag file or a texture resource.
 */
package ralbelia.lotw;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import ralbelia.lotw.client.renderer.BowArrowRenderer;
import ralbelia.lotw.init.LotwModEntities;
import standin.Host;

class ResourcesTest {
	@Test
	void theClientRegistersTheBowArrowRenderer() {
		Host host = Host.boot();
		assertInstanceOf(BowArrowRenderer.class, host.renderers.get(LotwModEntities.BOW_ARROW.get()));
	}

	@Test
	void everyLotwIdTheCodeNamesResolves() throws IOException {
		Host.boot();
		// The item pattern matches id:\"lotw: with the backslash, as written inside quoted strings
		// in the Java source.
		Pattern item = Pattern.compile("id:\\\\\"lotw:([a-z_]+)"), tag = Pattern.compile("#lotw:([a-z_]+)"), texture = Pattern.compile("\"lotw:(textures/[a-z0-9_/]+\\.png)\"");
		List<Path> sources;
		// The path is relative, so the test must run with the project root as working directory.
		try (Stream<Path> walk = Files.walk(Path.of("src/main/java"))) {
			sources = walk.filter(p -> p.toString().endsWith(".java")).toList();
		}
		int found = 0;
		for (Path source : sources) {
			String text = Files.readString(source);
			for (Matcher m = item.matcher(text); m.find(); found++)
				assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("lotw", m.group(1))), m.group());
			for (Matcher m = tag.matcher(text); m.find(); found++)
				assertNotNull(getClass().getResource("/data/lotw/tags/blocks/" + m.group(1) + ".json"), m.group());
			for (Matcher m = texture.matcher(text); m.find(); found++)
				assertNotNull(getClass().getResource("/assets/lotw/" + m.group(1)), m.group() + " in " + source);
		}
		// Guards against patterns that match nothing, which would let the loop pass without
		// checking anything.
		assertTrue(found > 0);
	}
}
