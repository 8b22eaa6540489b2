/*
 * Wires the mod's block entity and entity types to their client-side drawing code, all inside one
 * static init call. Most block entity types get a Flywheel visualizer, with two lambdas each. The
 * first casts the incoming block entity to its concrete class and builds the matching visual. The
 * second decides, per instance, whether the ordinary renderer is skipped. A few types are also
 * bound to renderers through class_5616.method_32144, or to entity renderers through Fabric's
 * EntityRendererRegistry. Two MeatLib config values, read only while init runs, decide whether
 * skipping is on and whether placeholder block entity renderers are added.
 */
package com.fenmeren.neepmeat.client;

import com.fenmeren.meatlib.MeatLib;
import com.fenmeren.neepbus.NeepBus;
import com.fenmeren.neepbus.block.entity.SliderBlockEntity;
import com.fenmeren.neepbus.block.entity.VerticalGaugeBlockEntity;
import com.fenmeren.neepbus.client.instance.LinearLeverVisual;
import com.fenmeren.neepbus.client.instance.VerticalGaugeVisual;
import com.fenmeren.neepmeat.block.entity.LargeFanBlockEntity;
import com.fenmeren.neepmeat.client.instance.BallMillVisual;
import com.fenmeren.neepmeat.client.instance.CompressorScutterVisual;
import com.fenmeren.neepmeat.client.instance.DisruptorSegmentVisual;
import com.fenmeren.neepmeat.client.instance.EjectorVisual;
import com.fenmeren.neepmeat.client.instance.EscapedMachineVisual;
import com.fenmeren.neepmeat.client.instance.FarmingScutterVisual;
import com.fenmeren.neepmeat.client.instance.ImplanterVisual;
import com.fenmeren.neepmeat.client.instance.LargeFanVisual;
import com.fenmeren.neepmeat.client.instance.LargeTrommelVisual;
import com.fenmeren.neepmeat.client.instance.LuckyOneVisual;
import com.fenmeren.neepmeat.client.instance.RoboticArmVisual;
import com.fenmeren.neepmeat.client.instance.SkywormVisual;
import com.fenmeren.neepmeat.client.instance.TreeVacuumVisual;
import com.fenmeren.neepmeat.client.renderer.LinearOscillatorVisual;
import com.fenmeren.neepmeat.client.renderer.block.DummyBlockEntityRenderer;
import com.fenmeren.neepmeat.client.renderer.block.LargeTrommelRenderer;
import com.fenmeren.neepmeat.client.renderer.block.LargestHopperRenderer;
import com.fenmeren.neepmeat.client.renderer.entity.DummyEntityRenderer;
import com.fenmeren.neepmeat.client.renderer.entity.LimbEntityVisual;
import com.fenmeren.neepmeat.entity.LimbEntity;
import com.fenmeren.neepmeat.entity.MachineWormEntity;
import com.fenmeren.neepmeat.entity.compressor_scutter.CompressorScutterEntity;
import com.fenmeren.neepmeat.entity.follower.FollowerEntity;
import com.fenmeren.neepmeat.entity.follower.FollowerVisual;
import com.fenmeren.neepmeat.entity.scutter.FarmingScutter;
import com.fenmeren.neepmeat.entity.skyworm.SkywormEntity;
import com.fenmeren.neepmeat.init.NMBlockEntities;
import com.fenmeren.neepmeat.init.NMEntities;
import com.fenmeren.neepmeat.machine.advanced_motor.AdvancedMotorBlockEntity;
import com.fenmeren.neepmeat.machine.advanced_motor.AdvancedMotorVisual;
import com.fenmeren.neepmeat.machine.breaker.LinearOscillatorBlockEntity;
import com.fenmeren.neepmeat.machine.charnel_pump.CharnelPumpBlockEntity;
import com.fenmeren.neepmeat.machine.charnel_pump.CharnelPumpVisual;
import com.fenmeren.neepmeat.machine.fabricator.FabricatorBlockEntity;
import com.fenmeren.neepmeat.machine.fabricator.FabricatorVisual;
import com.fenmeren.neepmeat.machine.grinder.CrusherBlockEntity;
import com.fenmeren.neepmeat.machine.grinder.CrusherRenderer;
import com.fenmeren.neepmeat.machine.grinder.CrusherVisual;
import com.fenmeren.neepmeat.machine.hydraulic_press.HydraulicPressBlockEntity;
import com.fenmeren.neepmeat.machine.hydraulic_press.HydraulicPressVisual;
import com.fenmeren.neepmeat.machine.large_crusher.CrusherSegmentVisual;
import com.fenmeren.neepmeat.machine.large_motor.LargeMotorBlockEntity;
import com.fenmeren.neepmeat.machine.large_motor.LargeMotorVisual;
import com.fenmeren.neepmeat.machine.live_machine.LivingMachines;
import com.fenmeren.neepmeat.machine.live_machine.block.entity.BallMillBlockEntity;
import com.fenmeren.neepmeat.machine.live_machine.block.entity.CrusherSegmentBlockEntity;
import com.fenmeren.neepmeat.machine.live_machine.block.entity.LargeTrommelBlockEntity;
import com.fenmeren.neepmeat.machine.live_machine.block.entity.LuckyOneBlockEntity;
import com.fenmeren.neepmeat.machine.live_machine.block.entity.TreeVacuumBlockEntity;
import com.fenmeren.neepmeat.machine.motor.MotorBlockEntity;
import com.fenmeren.neepmeat.machine.motor.MotorVisual;
import com.fenmeren.neepmeat.machine.phage_ray.PhageRayBlockEntity;
import com.fenmeren.neepmeat.machine.phage_ray.PhageRayVisual;
import com.fenmeren.neepmeat.machine.pylon.PylonBlockEntity;
import com.fenmeren.neepmeat.machine.pylon.PylonVisual;
import com.fenmeren.neepmeat.machine.reactor.IntrusionReactor;
import com.fenmeren.neepmeat.machine.reactor.block.entity.DisruptorSegmentBlockEntity;
import com.fenmeren.neepmeat.machine.stirling_engine.StirlingEngineBlockEntity;
import com.fenmeren.neepmeat.machine.stirling_engine.StirlingEngineVisual;
import com.fenmeren.neepmeat.machine.surgical_controller.BuilderVisual;
import com.fenmeren.neepmeat.machine.surgical_controller.PLCVisual;
import com.fenmeren.neepmeat.plc.PLCBlocks;
import com.fenmeren.neepmeat.plc.arm.RoboticArmBlockEntity;
import com.fenmeren.neepmeat.plc.block.entity.BuilderBlockEntity;
import com.fenmeren.neepmeat.plc.block.entity.ImplanterBlockEntity;
import com.fenmeren.neepmeat.plc.block.entity.PLCBlockEntity;
import com.fenmeren.neepmeat.transport.ItemTransport;
import com.fenmeren.neepmeat.transport.block.item_transport.machine.EjectorBlockEntity;

import dev.engine_room.flywheel.api.visualization.VisualizerRegistry;
import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;
import dev.engine_room.flywheel.lib.visualization.SimpleEntityVisualizer;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_5616;

/**
 * Holds no fields or state; every registration happens inside the static init method.
 */
public class NMVisuals
{
    /**
     * Reads type fields from NMBlockEntities, LivingMachines, IntrusionReactor, PLCBlocks,
     * ItemTransport, NeepBus and NMEntities, so those fields must already be set. Calling this a
     * second time would repeat every registration below.
     */
    public static void init()
    {
        // Read once and captured by the lambdas below, so a later change to the config value does
        // not reach visualizers already registered. Example: with dontSkipVanillaRender true this
        // holds false, and every predicate returning skipVanillaRender lets the ordinary renderer
        // run. With it false, those predicates all return true.
        boolean skipVanillaRender = !MeatLib.CONFIG.dontSkipVanillaRender.getRealValue();

        // The crusher's predicate is fixed at false whatever the config says, so the ordinary
        // renderer keeps running next to the visual. That renderer is CrusherRenderer, bound on
        // the next line.
        VisualizerRegistry.setVisualizer(NMBlockEntities.CRUSHER, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new CrusherVisual(c, (CrusherBlockEntity) be, p), __ -> false));
        // Binds CrusherRenderer's constructor to the crusher type via class_5616.method_32144. The
        // crusher is absent from the placeholder list at the end, so it keeps this renderer
        // regardless of registerDummyBERs.
        class_5616.method_32144(NMBlockEntities.CRUSHER, CrusherRenderer::new);
        // Crusher segments also never skip the ordinary renderer, but no real renderer is bound
        // for them. Only the placeholder one at the end may be, when registerDummyBERs is true.
        VisualizerRegistry.setVisualizer(LivingMachines.CRUSHER_SEGMENT_BE, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new CrusherSegmentVisual(c, (CrusherSegmentBlockEntity) be, p), t -> false));
        // The large trommel pairs a never-skipping visual with LargeTrommelRenderer, bound just
        // below, the same arrangement as the crusher.
        VisualizerRegistry.setVisualizer(LivingMachines.LARGE_TROMMEL_BE, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new LargeTrommelVisual(c, (LargeTrommelBlockEntity) be, p), t -> false));

        class_5616.method_32144(LivingMachines.LARGE_TROMMEL_BE, LargeTrommelRenderer::new);
        // The largest hopper gets a renderer but no Flywheel visualizer anywhere in this method.
        class_5616.method_32144(LivingMachines.LARGEST_HOPPER_BE, LargestHopperRenderer::new);
        // From here on, most block entity visualizers return skipVanillaRender, so the one config
        // value decides for all of them at once. Each factory's cast assumes the registered type
        // only produces that class. A mismatch would throw ClassCastException when the visual is
        // created.
        VisualizerRegistry.setVisualizer(LivingMachines.LUCKY_ONE_BE, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new LuckyOneVisual(c, (LuckyOneBlockEntity) be, p), t -> skipVanillaRender));

        // Disruptor segments come from IntrusionReactor rather than NMBlockEntities, but follow
        // the same config-driven pattern.
        VisualizerRegistry.setVisualizer(IntrusionReactor.DISRUPTOR_SEGMENT_BE, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new DisruptorSegmentVisual(c, (DisruptorSegmentBlockEntity) be, p), t -> skipVanillaRender));

        // The three motor types and the Stirling engine below each have their own visual class,
        // but share the captured skipVanillaRender predicate.
        VisualizerRegistry.setVisualizer(NMBlockEntities.MOTOR, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new MotorVisual(c, (MotorBlockEntity) be, p), t -> skipVanillaRender));

        VisualizerRegistry.setVisualizer(NMBlockEntities.ADVANCED_MOTOR, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new AdvancedMotorVisual(c, (AdvancedMotorBlockEntity) be, p), t -> skipVanillaRender));

        VisualizerRegistry.setVisualizer(NMBlockEntities.LARGE_MOTOR, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new LargeMotorVisual(c, (LargeMotorBlockEntity) be, p), t -> skipVanillaRender));

        VisualizerRegistry.setVisualizer(NMBlockEntities.STIRLING_ENGINE, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new StirlingEngineVisual(c, (StirlingEngineBlockEntity) be, p), t -> skipVanillaRender));


        VisualizerRegistry.setVisualizer(NMBlockEntities.HYDRAULIC_PRESS, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new HydraulicPressVisual(c, (HydraulicPressBlockEntity) be, p), t -> skipVanillaRender));

        // Apart from the crusher, crusher segment and large trommel, the charnel pump is the only
        // block entity here whose predicate is fixed at false. It is still in the placeholder list
        // at the end.
        VisualizerRegistry.setVisualizer(LivingMachines.CHARNEL_PUMP_BE, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new CharnelPumpVisual(c, (CharnelPumpBlockEntity) be, p), t -> false));

        VisualizerRegistry.setVisualizer(LivingMachines.BALL_MILL_BE, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new BallMillVisual(c, (BallMillBlockEntity) be, p), t -> skipVanillaRender));

        VisualizerRegistry.setVisualizer(NMBlockEntities.FABRICATOR, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new FabricatorVisual(c, (FabricatorBlockEntity) be, p), t -> skipVanillaRender));

        // The robotic arm, implanter, PLC and builder types come from PLCBlocks, and all use the
        // config predicate.
        VisualizerRegistry.setVisualizer(PLCBlocks.ROBOTIC_ARM_ENTITY, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new RoboticArmVisual(c, (RoboticArmBlockEntity) be, p), t -> skipVanillaRender));

        VisualizerRegistry.setVisualizer(PLCBlocks.IMPLANTER_BE, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new ImplanterVisual(c, (ImplanterBlockEntity) be, p), t -> skipVanillaRender));

        VisualizerRegistry.setVisualizer(NMBlockEntities.PYLON, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new PylonVisual(c, (PylonBlockEntity) be, p), t -> skipVanillaRender));

        VisualizerRegistry.setVisualizer(PLCBlocks.PLC_ENTITY, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new PLCVisual(c, (PLCBlockEntity) be, p), t -> skipVanillaRender));

        VisualizerRegistry.setVisualizer(PLCBlocks.BUILDER_BE, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new BuilderVisual(c, (BuilderBlockEntity) be, p), t -> skipVanillaRender));

        VisualizerRegistry.setVisualizer(NMBlockEntities.LINEAR_OSCILLATOR, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new LinearOscillatorVisual(c, (LinearOscillatorBlockEntity) be, p), t -> skipVanillaRender));

        // EjectorVisual serves three types: this one, ITEM_PUMP and FILTERED_EJECTOR_BE. Each
        // factory casts to EjectorBlockEntity, so all three types must create EjectorBlockEntity
        // instances or subclasses.
        VisualizerRegistry.setVisualizer(NMBlockEntities.EJECTOR, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new EjectorVisual<>(c, (EjectorBlockEntity) be, p), t -> skipVanillaRender));

        VisualizerRegistry.setVisualizer(NMBlockEntities.ITEM_PUMP, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new EjectorVisual<>(c, (EjectorBlockEntity) be, p), t -> skipVanillaRender));

        // The filtered ejector's type is read from ItemTransport, unlike the other two
        // ejector-style types in NMBlockEntities.
        VisualizerRegistry.setVisualizer(ItemTransport.FILTERED_EJECTOR_BE, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new EjectorVisual<>(c, (EjectorBlockEntity) be, p), t -> skipVanillaRender));

        VisualizerRegistry.setVisualizer(NMBlockEntities.LARGE_FAN, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new LargeFanVisual(c, (LargeFanBlockEntity) be, p), t -> skipVanillaRender));

        // The gauge and lever visuals both come from NeepBus.
        VisualizerRegistry.setVisualizer(NeepBus.VERTICAL_GAUGE_BE, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new VerticalGaugeVisual(c, (VerticalGaugeBlockEntity) be, p), t -> skipVanillaRender));

        // The lever's factory casts LINEAR_LEVER_BE instances to SliderBlockEntity, so that type
        // must produce SliderBlockEntity objects.
        VisualizerRegistry.setVisualizer(NeepBus.LINEAR_LEVER_BE, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new LinearLeverVisual(c, (SliderBlockEntity) be, p), t -> skipVanillaRender));

        VisualizerRegistry.setVisualizer(NMBlockEntities.PHAGE_RAY, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new PhageRayVisual(c, (PhageRayBlockEntity) be, p), t -> skipVanillaRender));

        // The registerDummyBERs block below lists every type given the skipVanillaRender predicate
        // above. A new type of that kind would need an entry in both places to keep the lists
        // matched.
        VisualizerRegistry.setVisualizer(LivingMachines.TREE_VACUUM_BE, new SimpleBlockEntityVisualizer<>((c, be, p) ->
                new TreeVacuumVisual(c, (TreeVacuumBlockEntity) be, p), t -> skipVanillaRender));

        /* Entities */
        VisualizerRegistry.setVisualizer(NMEntities.FOLLOWER, new SimpleEntityVisualizer<>((c, e, p) ->
        new FollowerVisual(c, (FollowerEntity) e, p), t -> false));

        // Every entity visualizer, including the follower's above, uses a predicate fixed at
        // false, so the config flag has no effect on entities. Followers and limbs get no entity
        // renderer in this method.
        VisualizerRegistry.setVisualizer(NMEntities.LIMB, new SimpleEntityVisualizer<>((c, e, p) ->
                new LimbEntityVisual(c, (LimbEntity) e, p), t -> false));

        VisualizerRegistry.setVisualizer(NMEntities.MACHINE_WORM, new SimpleEntityVisualizer<>((c, e, p) ->
                new EscapedMachineVisual(c, (MachineWormEntity) e, p), t -> false));
        // The machine worm, skyworm and both scutters each pair their visual with
        // DummyEntityRenderer through Fabric's EntityRendererRegistry. This happens
        // unconditionally, unlike the block entity placeholders, which depend on
        // registerDummyBERs.
        EntityRendererRegistry.register(NMEntities.MACHINE_WORM, DummyEntityRenderer::new);

        VisualizerRegistry.setVisualizer(NMEntities.SKYWORM, new SimpleEntityVisualizer<>((c, e, p) ->
                new SkywormVisual(c, (SkywormEntity) e, p), t -> false));
        EntityRendererRegistry.register(NMEntities.SKYWORM, DummyEntityRenderer::new);

        VisualizerRegistry.setVisualizer(NMEntities.FARMING_SCUTTER, new SimpleEntityVisualizer<>((c, e, p) ->
                new FarmingScutterVisual(c, (FarmingScutter) e, p), t -> false));
        EntityRendererRegistry.register(NMEntities.FARMING_SCUTTER, DummyEntityRenderer::new);

        VisualizerRegistry.setVisualizer(NMEntities.COMPRESSOR_SCUTTER, new SimpleEntityVisualizer<>((c, e, p) ->
                new CompressorScutterVisual(c, (CompressorScutterEntity) e, p), t -> false));
        EntityRendererRegistry.register(NMEntities.COMPRESSOR_SCUTTER, DummyEntityRenderer::new);

        // The pressure wash entity gets only DummyEntityRenderer; no visualizer is set for it
        // here.
        EntityRendererRegistry.register(NMEntities.PRESSURE_WASH, DummyEntityRenderer::new);

        // Adds DummyBlockEntityRenderer only when this config value is true. The list holds every
        // type whose predicate returns skipVanillaRender, plus the crusher segment and charnel
        // pump. The crusher, large trommel and largest hopper already have real renderers above
        // and are absent, so no type gets two renderers from this method.
        if (MeatLib.CONFIG.registerDummyBERs.getRealValue())
        {
            // Each binding passes the DummyBlockEntityRenderer constructor reference to
            // class_5616.method_32144, one call per type, just as the real renderers were bound
            // above.
            class_5616.method_32144(LivingMachines.CRUSHER_SEGMENT_BE, DummyBlockEntityRenderer::new);
            class_5616.method_32144(LivingMachines.LUCKY_ONE_BE, DummyBlockEntityRenderer::new);

            class_5616.method_32144(IntrusionReactor.DISRUPTOR_SEGMENT_BE, DummyBlockEntityRenderer::new);

            class_5616.method_32144(NMBlockEntities.MOTOR, DummyBlockEntityRenderer::new);
            class_5616.method_32144(NMBlockEntities.ADVANCED_MOTOR, DummyBlockEntityRenderer::new);
            class_5616.method_32144(NMBlockEntities.LARGE_MOTOR, DummyBlockEntityRenderer::new);
            class_5616.method_32144(NMBlockEntities.STIRLING_ENGINE, DummyBlockEntityRenderer::new);

            class_5616.method_32144(NMBlockEntities.HYDRAULIC_PRESS, DummyBlockEntityRenderer::new);
            // The charnel pump's visual never skips the ordinary renderer, so when this block
            // runs, that ordinary renderer is the placeholder bound here.
            class_5616.method_32144(LivingMachines.CHARNEL_PUMP_BE, DummyBlockEntityRenderer::new);
            class_5616.method_32144(LivingMachines.BALL_MILL_BE, DummyBlockEntityRenderer::new);
            class_5616.method_32144(NMBlockEntities.FABRICATOR, DummyBlockEntityRenderer::new);

            class_5616.method_32144(PLCBlocks.ROBOTIC_ARM_ENTITY, DummyBlockEntityRenderer::new);
            class_5616.method_32144(PLCBlocks.IMPLANTER_BE, DummyBlockEntityRenderer::new);

            class_5616.method_32144(NMBlockEntities.PYLON, DummyBlockEntityRenderer::new);

            class_5616.method_32144(PLCBlocks.PLC_ENTITY, DummyBlockEntityRenderer::new);
            class_5616.method_32144(PLCBlocks.BUILDER_BE, DummyBlockEntityRenderer::new);
            class_5616.method_32144(NMBlockEntities.LINEAR_OSCILLATOR, DummyBlockEntityRenderer::new);

            // The ejector, item pump and filtered ejector share EjectorVisual above, but still
            // need one placeholder entry each, since bindings are per type.
            class_5616.method_32144(NMBlockEntities.EJECTOR, DummyBlockEntityRenderer::new);

            class_5616.method_32144(NMBlockEntities.ITEM_PUMP, DummyBlockEntityRenderer::new);

            class_5616.method_32144(ItemTransport.FILTERED_EJECTOR_BE, DummyBlockEntityRenderer::new);

            class_5616.method_32144(NMBlockEntities.PHAGE_RAY, DummyBlockEntityRenderer::new);

            class_5616.method_32144(NMBlockEntities.LARGE_FAN, DummyBlockEntityRenderer::new);

            // NeepBus types are listed alongside the mod's own, matching their visualizers above.
            class_5616.method_32144(NeepBus.VERTICAL_GAUGE_BE, DummyBlockEntityRenderer::new);
            class_5616.method_32144(NeepBus.LINEAR_LEVER_BE, DummyBlockEntityRenderer::new);

            // The list ends here. With registerDummyBERs false, types such as the motors and PLC
            // get only their Flywheel visual from this method.
            class_5616.method_32144(LivingMachines.TREE_VACUUM_BE, DummyBlockEntityRenderer::new);
        }
    }
}
