/*
 * On a velociraptor's first spawn, randomly picks one of two alpha textures; null or any other
 * entity is left untouched.
 */
package net.mcreator.extinction.procedures;

import net.mcreator.extinction.entity.VelociraptorEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class VelociraptorOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each branch draws its own random value instead of reusing one, so when the first draw is
		// not 1 and the second is not 2, no texture is set and the raptor keeps its current one.
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {
			if (entity instanceof VelociraptorEntity velociraptor)
				velociraptor.setTexture("velociraptoralphamale");
		} else if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 2) {
			if (entity instanceof VelociraptorEntity velociraptor)
				velociraptor.setTexture("velociraptoralphafemale");
		}
	}
}
