// Stand-in for Create 6's FanProcessingType.
package com.simibubi.create.content.kinetics.fan.processing;

public interface FanProcessingType {
}
