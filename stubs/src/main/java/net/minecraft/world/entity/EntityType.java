// Plain stand-in for Minecraft 1.20.1: an entity type, its factory and height; tags are read once from data/<ns>/tags/entity_types/<path>.json.
package net.minecraft.world.entity;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Zombie> f_20501_ = Builder.m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_("zombie");
	public static final EntityType<Arrow> f_20548_ = Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("arrow");
	private static final Map<TagKey<?>, List<String>> TAG_VALUES = new HashMap<>();
	private final EntityFactory<T> factory;
	final float height;

	private EntityType(EntityFactory<T> factory, float height) {
		this.factory = factory;
		this.height = height;
	}

	public T m_20615_(Level level) {
		return factory.create(this, level);
	}

	/**
	 * The tag file is read from the classpath once per key, and every quoted string after the
	 * first '[' counts as a member. Unlike the game, '#' tag references are not expanded, and a
	 * missing file gives an empty tag.
	 */
	public boolean m_204039_(TagKey<EntityType<?>> tag) {
		return TAG_VALUES.computeIfAbsent(tag, EntityType::readTag).contains(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this)));
	}

	private static List<String> readTag(TagKey<?> tag) {
		String file = "data/" + tag.location().namespace() + "/tags/entity_types/" + tag.location().path() + ".json";
		try (InputStream in = EntityType.class.getClassLoader().getResourceAsStream(file)) {
			if (in == null)
				return List.of();
			String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			return Pattern.compile("\"([^\"]+)\"").matcher(json.substring(json.indexOf('['))).results().map(value -> value.group(1)).toList();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float height = 1.8f;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		/** The stand-in has no collision boxes: only the height, which places the eyes, is kept. */
		public Builder<T> m_20699_(float width, float height) {
			this.height = height;
			return this;
		}

		public EntityType<T> m_20712_(String name) {
			return new EntityType<>(factory, height);
		}
	}
}
