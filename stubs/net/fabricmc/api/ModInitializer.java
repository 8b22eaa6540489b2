// Stand-in for Fabric Loader's ModInitializer: the "main" entrypoint that the launch stand-in runs.
package net.fabricmc.api;

public interface ModInitializer
{
    void onInitialize();
}
