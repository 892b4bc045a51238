// Stand-in for Minecraft's Player: no AI.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((type, level) -> new Player(level), MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
	static {
		// Only max health is set here; Minecraft's player also gets attack damage, movement speed
		// and more.
		TYPE.attributes = new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22265_();
	}

	public Player(Level level) {
		super(TYPE, level);
	}
}
