// Stand-in for Forge's PlayMessages: the spawn packet makes the client's entity.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class PlayMessages {
	public static class SpawnEntity implements Packet<ClientGamePacketListener> {
		final EntityType<?> type;
		/**
		 * Only the type and position are carried; Forge's message also sends the entity id, UUID,
		 * rotation and motion.
		 */
		final double x, y, z;

		SpawnEntity(Entity entity) {
			type = entity.type;
			x = entity.x;
			y = entity.y;
			z = entity.z;
		}

		public Entity spawn(Level client) {
			Entity entity = type.clientFactory.apply(this, client);
			entity.setPos(x, y, z);
			return client.addFreshEntity(entity);
		}
	}
}
