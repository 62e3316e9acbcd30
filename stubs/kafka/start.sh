#!/usr/bin/env bash
# Launches the real Kafka broker, org.apache.kafka:kafka_2.13 from Maven, as a single-node KRaft
# server on localhost:9092, in the background. Its output goes to stubs/kafka/data/kafka.out and its
# pid to stubs/kafka/data/kafka.pid; stop.sh ends it.
set -e
cd "$(dirname "$0")/../.."
dir=stubs/kafka
data=$dir/data
mkdir -p "$data"
if [ -f "$data/kafka.pid" ] && kill -0 "$(cat "$data/kafka.pid")" 2>/dev/null; then
	echo "Kafka is already running"
	exit 0
fi
mvn -q -B -f "$dir/pom.xml" dependency:build-classpath -Dmdep.outputFile="$PWD/$data/classpath.txt"
cp=$(cat "$data/classpath.txt")
if [ ! -f "$data/logs/meta.properties" ]; then
	java -cp "$cp" kafka.tools.StorageTool format -t "$(java -cp "$cp" kafka.tools.StorageTool random-uuid)" \
		-c "$dir/server.properties"
fi
nohup java -cp "$cp" kafka.Kafka "$dir/server.properties" > "$data/kafka.out" 2>&1 < /dev/null &
echo $! > "$data/kafka.pid"
for i in $(seq 1 60); do
	if (exec 3<>/dev/tcp/localhost/9092) 2>/dev/null; then
		echo "Kafka is up on localhost:9092"
		exit 0
	fi
	if ! kill -0 "$(cat "$data/kafka.pid")" 2>/dev/null; then
		break
	fi
	sleep 1
done
echo "Kafka did not start; see $data/kafka.out" >&2
exit 1
