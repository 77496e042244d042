package nl.ixlatra.peekaboo.models;

import org.bukkit.entity.EntityType;

/**
 * Pairs an entity type with the blocks of vertical space it needs, and a spawn requires height at
 * most the free space.
 */
public class Mob {

    /*
    Height = the size of the mob in blocks.
    Mobs can be one, two or three blocks high.
     */

    private EntityType type;
    private int height;

    public Mob(EntityType entityType, int height) {
        this.type = entityType;
        this.height = height;
    }

    public void setType(EntityType entityType) {
        this.type = entityType;
    }

    public void setHeight(int height) {this.height = height;}

    public EntityType getType() {
        return type;
    }

    public int getHeight() {
        return height;
    }

}
